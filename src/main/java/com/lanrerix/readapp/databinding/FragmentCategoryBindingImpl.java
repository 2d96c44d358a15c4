/*
 * Keeps the ViewPager's adapter in step with a CategoryVM. setViewModel and changes to the view
 * model's items list set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the lock, registers a listener on the current items list, and passes
 * itemBinding and items to BindingCollectionAdapters.setAdapter for CategoryVp. The constructor
 * maps the layout's views once and calls invalidateAll, so the first pass binds everything.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots in the bindings array: 2 for the
        // title bar and 3 for the indicator. The constructor reads the root from slot 0 and the
        // ViewPager from slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CategoryEtb, 2);
        sViewsWithIds.put(R.id.CategoryMi, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each mapped view, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the items list that executeBindings registers at
        // index 0.
        super(bindingComponent, root, 1
            , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        // Clears the tags that were used to find these views while mapping, now that the views are
        // held in fields.
        this.CategoryVp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the invalidate bit 0x4 is enough, because executeBindings tests the
                // mask 0x7, which includes it.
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
        // Any id other than viewModel returns false, so the caller learns this layout does not
        // declare that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.vm.CategoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.vm.CategoryVM ViewModel) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new view model.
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
                // Local field 0 is only ever the items list registered in executeBindings, which
                // is what makes this cast hold.
                return onChangeViewModelItems((android.databinding.ObservableList<com.lanrerix.readapp.categorymodule.vm.CategoryItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.lanrerix.readapp.categorymodule.vm.CategoryItemVM> ViewModelItems, int fieldId) {
        // Only a change reported as BR._all marks the items dirty; returning true tells the base
        // class that a rebind is needed.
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
            // Copying and zeroing the flags inside the lock means a change that arrives during
            // this pass sets new bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrerix.readapp.vm.CategoryVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter<com.lanrerix.readapp.categorymodule.vm.CategoryItemVM> viewModelItemBindingAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles viewModelItemBindingAdapterPageTitles = null;
        android.databinding.ObservableList<com.lanrerix.readapp.categorymodule.vm.CategoryItemVM> viewModelItems = null;

        // Mask 0x7 covers all three flags, so a changed list, a new view model and a full
        // invalidate all do the same work. With a null view model, itemBinding and items stay
        // null, and registering null at slot 0 drops the listener on any earlier list.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter and page-title arguments are always null here; only itemBinding and
            // items come from the view model.
            BindingCollectionAdapters.setAdapter(this.CategoryVp, viewModelItemBinding, viewModelItems, viewModelItemBindingAdapter, viewModelItemBindingAdapterPageTitles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
