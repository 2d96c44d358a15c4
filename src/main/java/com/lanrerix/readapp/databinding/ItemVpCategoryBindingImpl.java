package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.categorymodule.adapter.CategoryHomeAdapter;

/**
 * Binds the page's list to viewModel.mCategoryHomeAdapter, in a two-column grid. The bit map of
 * mDirtyFlags is listed at the end of the class.
 */
public class ItemVpCategoryBindingImpl extends ItemVpCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;

    public ItemVpCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the bound list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVpCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the adapter (0).
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the viewModel variable, which the pager adapter sets for every page. Other ids
        // return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.categorymodule.vm.CategoryItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.categorymodule.vm.CategoryItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCategoryHomeAdapter((android.databinding.ObservableField<CategoryHomeAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCategoryHomeAdapter(android.databinding.ObservableField<CategoryHomeAdapter> ViewModelMCategoryHomeAdapter, int fieldId) {
        // Only fieldId 0, the all-properties id, marks the field dirty.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<CategoryHomeAdapter> viewModelMCategoryHomeAdapter = null;
        com.lanrerix.readapp.categorymodule.adapter.CategoryHomeAdapter viewModelMCategoryHomeAdapterGet = null;
        com.lanrerix.readapp.categorymodule.vm.CategoryItemVM viewModel = mViewModel;

        // 0x7 = adapter (0x1) | viewModel (0x2) | initial (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mCategoryHomeAdapter
                    viewModelMCategoryHomeAdapter = viewModel.mCategoryHomeAdapter;
                }
                // The field is registered before get(), so a later set() is observed.
                updateRegistration(0, viewModelMCategoryHomeAdapter);

                if (viewModelMCategoryHomeAdapter != null) {
                    // read viewModel.mCategoryHomeAdapter.get()
                    viewModelMCategoryHomeAdapterGet = viewModelMCategoryHomeAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.mboundView1, viewModelMCategoryHomeAdapterGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The two-column grid is applied only on a full invalidation.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCategoryHomeAdapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
