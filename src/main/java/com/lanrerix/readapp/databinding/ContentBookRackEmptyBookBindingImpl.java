/*
 * Connects a BookRackNoBookVM's observable free-book adapter to the bookRackHomeRcl RecyclerView
 * and gives that list a three-column grid. mapBindings locates the views into ten slots, which are
 * cast into the superclass fields, and a full rebind is scheduled during construction. Setting the
 * view model or a change of the watched ObservableField raises bits in mDirtyFlags.
 * executeBindings consumes them in one pass, re-registering slot 0 on the current field before
 * reading its value.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.binding.CBindingAdapter;
import com.lanrerix.readapp.bookrackmodule.adapter.BookHomeFreeAdapter;
import com.lanrerix.readapp.bookrackmodule.vm.BookRackNoBookVM;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ContentBookRackEmptyBookBindingImpl extends ContentBookRackEmptyBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 through 9 come from these ids; slot 0 is the root and slot 1 the RecyclerView,
        // which have no entry here.
        sViewsWithIds.put(R.id.simpleDraweeView, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.roundTextView2, 4);
        sViewsWithIds.put(R.id.bookRackEmptyCl, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.bookRackEmptyImgTwo, 7);
        sViewsWithIds.put(R.id.bookRackEmptyImgOne, 8);
        sViewsWithIds.put(R.id.bookRackFreeLl, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // 0x1: viewModel.mBookHomeFreeAdapter, 0x2: viewModel, 0x4: initial binding
    private long mDirtyFlags = -1L;

    public ContentBookRackEmptyBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = root + RecyclerView + eight id views; adding a view means updating this map, this
        // count and the casts below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentBookRackEmptyBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot indices appear out of sequence,
        // e.g. the ConstraintLayout at slot 5 comes first. The 1 is the single observed field,
        // slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (SimpleDraweeView) bindings[8]
            , (SimpleDraweeView) bindings[7]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[1]
            , (RoundTextView) bindings[4]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.bookRackHomeRcl.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the initial bit alone; 0x4 satisfies both the 0x7 and 0x4 checks, so
                // one pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction onward because mDirtyFlags starts at -1L, and until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false and leaves the view model unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((BookRackNoBookVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookRackNoBookVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the adapter to be re-read from the new model without reapplying the
            // grid.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered for mBookHomeFreeAdapter in executeBindings; any
                // other slot returns false.
                return onChangeViewModelMBookHomeFreeAdapter((ObservableField<BookHomeFreeAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBookHomeFreeAdapter(ObservableField<BookHomeFreeAdapter> ViewModelMBookHomeFreeAdapter, int fieldId) {
        // A set() on an ObservableField notifies with BR._all; returning true tells the base class
        // to schedule a rebind.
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
        // Taking and zeroing the flags inside the lock lets updates that arrive mid-pass queue a
        // new pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookRackNoBookVM viewModel = mViewModel;
        ObservableField<BookHomeFreeAdapter> viewModelMBookHomeFreeAdapter = null;
        BookHomeFreeAdapter mBookHomeFreeAdapterGet = null;

        // Any of the three bits means the adapter must be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBookHomeFreeAdapter
                    viewModelMBookHomeFreeAdapter = viewModel.mBookHomeFreeAdapter;
                }
                // A null field unregisters slot 0, so a model swap stops listening to the old
                // model's field.
                updateRegistration(0, viewModelMBookHomeFreeAdapter);

                if (viewModelMBookHomeFreeAdapter != null) {
                    // read viewModel.mBookHomeFreeAdapter.get()
                    mBookHomeFreeAdapterGet = viewModelMBookHomeFreeAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model or the field holds nothing.
            CBindingAdapter.Adapter(this.bookRackHomeRcl, mBookHomeFreeAdapterGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only for the initial bit, so the three-column grid is set once per
            // invalidateAll, not on each adapter change.
            BindingRecyclerViewAdapters.setLayoutManager(this.bookRackHomeRcl, LayoutManagers.grid(3));
        }
    }
}
