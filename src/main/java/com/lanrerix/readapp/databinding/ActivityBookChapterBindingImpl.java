/*
 * Concrete binding for the chapter screen. It maps the inflated tree into three view slots and
 * keeps the root LinearLayout and the chapter RecyclerView privately. Updates are driven by a
 * dirty-bit mask: setViewModel sets 0x2, a change to the view model's adapter ObservableField sets
 * 0x1, and invalidateAll sets 0x4. executeBindings takes the mask under the lock, re-registers the
 * adapter field as an observable and puts its current adapter on the list. It sets a linear layout
 * manager only on a full invalidation.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.binding.CBindingAdapter;
import com.lanrerix.readapp.bookrackmodule.vm.BookChapterVM;
import com.lanrerix.readapp.findmodule.adapter.BookChapterAdapter;
import com.lanrerix.readapp.widget.EasyTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityBookChapterBindingImpl extends ActivityBookChapterBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions get fixed slots after the views that carry
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the title bar, the only view looked up purely by id.
        sViewsWithIds.put(R.id.BookChapterEtb, 2);
    }
    /**
     * Slot 0 of the mapped array, the layout's root view.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1; receives the adapter and layout manager in executeBindings.
     */
    @NonNull
    private final RecyclerView chapterList;

    public ActivityBookChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3: slot 0 the root, slot 1 the list, slot 2
        // the title bar through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBookChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching registration id 0 used for the
        // adapter field.
        super(bindingComponent, root, 1
            , (EasyTitleBar) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers used for mapping; setRootTag then tags the
        // root so the binding can be found from its view.
        this.rootLayout.setTag(null);
        this.chapterList = (RecyclerView) bindings[1];
        this.chapterList.setTag(null);
        setRootTag(root);
        // Forces the first binding pass, which is the only automatic one that also sets the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x4, and every test in
                // executeBindings includes 0x4, so nothing is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; the field's starting value of all ones counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false. A value that is not a
        // BookChapterVM throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((BookChapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookChapterVM ViewModel) {
        // Null is allowed; the next pass then gives the list a null adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the adapter is read again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registered observable, the view model's adapter field; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBookChapterAdapter((ObservableField<BookChapterAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBookChapterAdapter(ObservableField<BookChapterAdapter> ViewModelMBookChapterAdapter, int fieldId) {
        // Only a whole-object change such as ObservableField.set, reported as BR._all, marks the
        // adapter dirty; returning true lets the base class schedule the rebind.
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
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving during the pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on a single model even if setViewModel runs meanwhile.
        BookChapterVM viewModel = mViewModel;
        BookChapterAdapter androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMBookChapterAdapterGet = null;
        ObservableField<BookChapterAdapter> viewModelMBookChapterAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mBookChapterAdapter
                    viewModelMBookChapterAdapter = viewModel.mBookChapterAdapter;
                }
                // Runs even with null, so the listener on a previous model's field is dropped when
                // the model is replaced or cleared.
                updateRegistration(0, viewModelMBookChapterAdapter);


                if (viewModelMBookChapterAdapter != null) {
                    // read viewModel.mBookChapterAdapter.get()
                    androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMBookChapterAdapterGet = viewModelMBookChapterAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits reinstalls the adapter. A null model or an empty field passes
            // null.
            CBindingAdapter.Adapter(this.chapterList, androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMBookChapterAdapterGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation (0x4) sets the layout manager; setViewModel and field
            // changes keep the existing one.
            BindingRecyclerViewAdapters.setLayoutManager(this.chapterList, LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mBookChapterAdapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
