/*
 * Binds BoyVM state to this header's view pager and recycler view, redoing only what changed. The
 * setters and the two observable callbacks, items list in slot 0 and top adapter field in slot 1,
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and clears
 * those bits, rereads the matching view model fields, and applies them. The banner and
 * testrecommend text view are held but receive no values here.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.adapter.BoyAndGirlTopAdapter;
import com.lanrerix.readapp.findmodule.vm.BoutiqueVpItemVM;

public class HeadViewBookRackBoyBindingImpl extends HeadViewBookRackBoyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The banner and testrecommend views have ids but no bindings, so they go into slots 3 and
        // 4 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_main_cube, 3);
        sViewsWithIds.put(R.id.testrecommend, 4);
    }
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadViewBookRackBoyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: the root, the pager in slot 1, the recycler view in slot 2,
        // and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeadViewBookRackBoyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on the bound views after mapBindings has resolved them into
        // fields.
        this.bookRackBoyAndGirlVp.setTag(null);
        this.boutiqueBoyGirl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing is pushed to the views before executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used in executeBindings (0xd and 0xe), so a full
                // invalidation redoes every step.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than BR.viewModel, so callers can tell the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.findmodule.vm.BoyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.findmodule.vm.BoyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new or null view model refreshes the pager and the
            // recycler view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the updateRegistration slots: 0 is the items list, 1 the top adapter field;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<BoutiqueVpItemVM>) object, fieldId);
            case 1 :
                return onChangeViewModelMBoyAndGirlTopAdapter((android.databinding.ObservableField<BoyAndGirlTopAdapter>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets the bit and asks for a rebind; other field ids return false
     * with no effect.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<BoutiqueVpItemVM> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBoyAndGirlTopAdapter(android.databinding.ObservableField<BoyAndGirlTopAdapter> ViewModelMBoyAndGirlTopAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags inside one lock, so changes that arrive during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableField<BoyAndGirlTopAdapter> viewModelMBoyAndGirlTopAdapter = null;
        com.lanrerix.readapp.findmodule.adapter.BoyAndGirlTopAdapter viewModelMBoyAndGirlTopAdapterGet = null;
        android.databinding.ObservableList<com.lanrerix.readapp.findmodule.vm.BoutiqueVpItemVM> viewModelItems = null;
        com.lanrerix.readapp.findmodule.vm.BoyVM viewModel = mViewModel;

        // 0xd is 0x8 | 0x4 | 0x1: full invalidation, a new view model, or an items change; flags
        // of just 0x2 skip this read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Called even with null, so slot 0 moves from any old list to the current one or
                // is released.
                updateRegistration(0, viewModelItems);
        }
        // 0xe is 0x8 | 0x4 | 0x2: full invalidation, a new view model, or a new value in the top
        // adapter field.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBoyAndGirlTopAdapter
                    viewModelMBoyAndGirlTopAdapter = viewModel.mBoyAndGirlTopAdapter;
                }
                // The listener sits on the ObservableField itself, so setting a new adapter into
                // it sets bit 0x2 through onFieldChange.
                updateRegistration(1, viewModelMBoyAndGirlTopAdapter);

                if (viewModelMBoyAndGirlTopAdapter != null) {
                    // read viewModel.mBoyAndGirlTopAdapter.get()
                    viewModelMBoyAndGirlTopAdapterGet = viewModelMBoyAndGirlTopAdapter.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null pager adapter and page titles leave their choice to the library; the item
            // binding and list come from the read above and are null when no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.bookRackBoyAndGirlVp, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter<BoutiqueVpItemVM>)null, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<BoutiqueVpItemVM>)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the adapter read above, which is null when there is no view model or the
            // field holds no adapter.
            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.boutiqueBoyGirl, viewModelMBoyAndGirlTopAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.mBoyAndGirlTopAdapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
