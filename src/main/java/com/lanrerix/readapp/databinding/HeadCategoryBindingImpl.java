/*
 * Generated binding that keeps the RecyclerView of head_category in step with the adapter held in
 * viewModel.mCategoryDetailHotAdapter. setViewModel and changes to that ObservableField set bits
 * in mDirtyFlags and call requestRebind. executeBindings later takes and clears the bits,
 * re-registers the field and passes its current value to CBindingAdapter.Adapter. The two
 * AutoFlowLayout views are only looked up by id and carry no expressions.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.categorymodule.adapter.CategoryDetailHotAdapter;

/**
 * Binds the hot list of head_category to viewModel.mCategoryDetailHotAdapter. The filter rows are
 * filled by the activity. The bit map of mDirtyFlags is listed at the end of the class.
 */
public class HeadCategoryBindingImpl extends HeadCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These id-only views fill slots 2 and 3 after the root (0) and the bound list (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headCategoryAfl, 2);
        sViewsWithIds.put(R.id.headCategoryProgressAfl, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the bound list and two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeadCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the hot adapter (0).
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.lanrerix.readapp.widget.autofl.AutoFlowLayout) bindings[2]
            , (com.lanrerix.readapp.widget.autofl.AutoFlowLayout) bindings[3]
            );
        // Clears the binding tag that mapBindings used to locate this view.
        this.categoryDetailHotRcl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced with bit 0x4.
        // The first pass then sets the adapter, or null if no view model has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 or 0x2 bit, which changes nothing, since 0x4
                // alone already selects every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.categorymodule.vm.CategoryDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.categorymodule.vm.CategoryDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new model's adapter field, and
            // updateRegistration there moves observation off the old model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot passed to updateRegistration in executeBindings; the
                // cast holds because only that ObservableField is registered there.
                return onChangeViewModelMCategoryDetailHotAdapter((android.databinding.ObservableField<CategoryDetailHotAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCategoryDetailHotAdapter(android.databinding.ObservableField<CategoryDetailHotAdapter> ViewModelMCategoryDetailHotAdapter, int fieldId) {
        // ObservableField.set reports BR._all, so a new adapter marks 0x1; any other id returns
        // false and schedules nothing.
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<CategoryDetailHotAdapter> viewModelMCategoryDetailHotAdapter = null;
        com.lanrerix.readapp.categorymodule.adapter.CategoryDetailHotAdapter viewModelMCategoryDetailHotAdapterGet = null;
        com.lanrerix.readapp.categorymodule.vm.CategoryDetailVM viewModel = mViewModel;

        // 0x7 = hot adapter (0x1) | viewModel (0x2) | initial (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null viewModel the field stays null, updateRegistration(0, null) stops
                // observing the old field, and the RecyclerView receives a null adapter.
                if (viewModel != null) {
                    // read viewModel.mCategoryDetailHotAdapter
                    viewModelMCategoryDetailHotAdapter = viewModel.mCategoryDetailHotAdapter;
                }
                // The field is registered before get(), so a later set() is observed.
                updateRegistration(0, viewModelMCategoryDetailHotAdapter);

                if (viewModelMCategoryDetailHotAdapter != null) {
                    // read viewModel.mCategoryDetailHotAdapter.get()
                    viewModelMCategoryDetailHotAdapterGet = viewModelMCategoryDetailHotAdapter.get();
                }
        }
        // Same mask as above. For example, dirty 0x1 (only the field's value changed) gives 0x1 &
        // 0x7 = 1, so the adapter is reapplied without a new viewModel.
        if ((dirtyFlags & 0x7L) != 0) {

            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.categoryDetailHotRcl, viewModelMCategoryDetailHotAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCategoryDetailHotAdapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
