/*
 * Binds a view model's observable reading-adapter field to a RecyclerView and gives that list a
 * three-column grid. The constructor maps the inflated views into an array by slot index, hands
 * them to the superclass and schedules a full rebind. setViewModel and the field-change callback
 * only set bits in mDirtyFlags. executeBindings later takes and clears those bits under the lock,
 * then re-reads the adapter. Registration slot 0 follows whichever ObservableField the current
 * view model holds, so a set() on it comes back through onFieldChange.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.binding.CBindingAdapter;
import com.lanrerix.readapp.bookrackmodule.adapter.BookHomeReadingAdapter;
import com.lanrerix.readapp.bookrackmodule.vm.BookRackThereBookVM;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ContentBookRackBookBindingImpl extends ContentBookRackBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are filled from the root and the RecyclerView, which have no entry here;
        // the views listed take slots 2 through 7, and the constructor casts them by these same
        // numbers.
        sViewsWithIds.put(R.id.simpleDraweeView, 2);
        sViewsWithIds.put(R.id.BookRackLastReadQmuil, 3);
        sViewsWithIds.put(R.id.BookRackLastReadImg, 4);
        sViewsWithIds.put(R.id.BookRackLastReadName, 5);
        sViewsWithIds.put(R.id.BookRackLastReadProgress, 6);
        sViewsWithIds.put(R.id.BookRackLastReadContinue, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // 0x1: viewModel.mBookHomeReadingAdapter, 0x2: viewModel, 0x4: initial binding
    private long mDirtyFlags = -1L;

    public ContentBookRackBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: the root, the RecyclerView and the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentBookRackBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching registration slot 0 used in
        // executeBindings. Views are passed in the superclass parameter order, not slot order, so
        // bindings[7] comes first.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (SimpleDraweeView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (QMUILinearLayout) bindings[3]
            , (RecyclerView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            );
        // Clears the tag mapBindings used to locate these views, so it does not stay on the live
        // views.
        this.contentBookRackBookRcl.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding, which sets the adapter and the grid layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the initial bit 0x4 alone is enough, since it passes both
                // the 0x7 and the 0x4 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this reports pending work even before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so callers can tell it
        // was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((BookRackThereBookVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookRackThereBookVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read the adapter field from the new model
            // without resetting the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the slot given to updateRegistration for the adapter field.
                return onChangeViewModelMBookHomeReadingAdapter((ObservableField<BookHomeReadingAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBookHomeReadingAdapter(ObservableField<BookHomeReadingAdapter> ViewModelMBookHomeReadingAdapter, int fieldId) {
        // An ObservableField reports a set() as BR._all; other ids return false, so no rebind is
        // requested for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are being bound
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookRackThereBookVM viewModel = mViewModel;
        ObservableField<BookHomeReadingAdapter> viewModelMBookHomeReadingAdapter = null;
        BookHomeReadingAdapter mBookHomeReadingAdapterGet = null;

        // 0x7 covers all three bits: a changed field, a new view model, or the initial binding
        // each re-read the adapter.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBookHomeReadingAdapter
                    viewModelMBookHomeReadingAdapter = viewModel.mBookHomeReadingAdapter;
                }
                // Called even when the field is null, which drops the listener on any previous
                // field; re-registering each pass keeps slot 0 on the field the current model
                // holds.
                updateRegistration(0, viewModelMBookHomeReadingAdapter);

                if (viewModelMBookHomeReadingAdapter != null) {
                    // read viewModel.mBookHomeReadingAdapter.get()
                    mBookHomeReadingAdapterGet = viewModelMBookHomeReadingAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or an empty field passes a null adapter here.
            CBindingAdapter.Adapter(this.contentBookRackBookRcl, mBookHomeReadingAdapterGet);
        }
        // Only the initial bit sets the grid, so it is applied once per invalidateAll and a view
        // model change (0x2) leaves it untouched.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.contentBookRackBookRcl, LayoutManagers.grid(3));
        }
    }
}
