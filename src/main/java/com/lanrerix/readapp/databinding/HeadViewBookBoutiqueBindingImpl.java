/*
 * Pushes BoutiqueVM state into the boutique header views and redoes only the parts whose inputs
 * changed. The setters and observable callbacks set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes and clears those bits, reads the matching view model fields,
 * and passes the values to the views. The three observables, the recommend adapter field, the
 * items list and the top adapter field, take listener slots 0 to 2. A change to one of them sets a
 * single bit, so only the views that depend on it are updated.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.adapter.BoutiqueRecommendAdapter;
import com.lanrerix.readapp.findmodule.adapter.BoutiqueTopAdapter;
import com.lanrerix.readapp.findmodule.vm.BoutiqueVpItemVM;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class HeadViewBookBoutiqueBindingImpl extends HeadViewBookBoutiqueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 5 and 6, so mapBindings
        // still returns the banner and the testrecommend text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_main_cube, 5);
        sViewsWithIds.put(R.id.testrecommend, 6);
    }
    /**
     * Root LinearLayout of the layout, held in slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root into an array of 7 slots: the root, the four bound views in slots
     * 1 to 4, and the two id-only views.
     */
    public HeadViewBookBoutiqueBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeadViewBookBoutiqueBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable listener slots, matching cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views, now that the references
        // are held in fields.
        this.boutiqueRecommendExchangeTv.setTag(null);
        this.boutiqueRecommendMenu.setTag(null);
        this.boutiqueRecommendRcl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind, so no view is filled until the first executeBindings
        // pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, but each mask in executeBindings (0x1a, 0x19, 0x1c, 0x18, 0x10) includes
     * it, so a full invalidation reruns every step, including the grid layout manager.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set; executeBindings resets the flags
     * to 0.
     */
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
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.findmodule.vm.BoutiqueVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask except the layout-manager one, so a new view model, or null,
     * rereads and reapplies all of its fields but leaves the grid layout manager as it is.
     */
    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.findmodule.vm.BoutiqueVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so slot 0 is the recommend adapter
     * field, 1 the items list and 2 the top adapter field; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBoutiqueRecommendAdapter((android.databinding.ObservableField<BoutiqueRecommendAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<BoutiqueVpItemVM>) object, fieldId);
            case 2 :
                return onChangeViewModelMBoutiqueTopAdapter((android.databinding.ObservableField<BoutiqueTopAdapter>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the field dirty and returns true to ask for a rebind; any other
     * fieldId is ignored.
     */
    private boolean onChangeViewModelMBoutiqueRecommendAdapter(android.databinding.ObservableField<BoutiqueRecommendAdapter> ViewModelMBoutiqueRecommendAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<BoutiqueVpItemVM> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBoutiqueTopAdapter(android.databinding.ObservableField<BoutiqueTopAdapter> ViewModelMBoutiqueTopAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.lanrerix.readapp.findmodule.adapter.BoutiqueRecommendAdapter viewModelMBoutiqueRecommendAdapterGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableField<BoutiqueRecommendAdapter> viewModelMBoutiqueRecommendAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTransitionClick = null;
        android.databinding.ObservableList<com.lanrerix.readapp.findmodule.vm.BoutiqueVpItemVM> viewModelItems = null;
        android.databinding.ObservableField<BoutiqueTopAdapter> viewModelMBoutiqueTopAdapter = null;
        com.lanrerix.readapp.findmodule.vm.BoutiqueVM viewModel = mViewModel;
        com.lanrerix.readapp.findmodule.adapter.BoutiqueTopAdapter viewModelMBoutiqueTopAdapterGet = null;

        // 0x1a is 0x10 | 0x8 | 0x2, so the pager data is reread on a full invalidation, a new view
        // model, or an items change; for example, flags 0x1 alone skip this block.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Runs even when viewModelItems is null, moving slot 1 to the current list or
                // dropping its listener, so a list from a replaced view model no longer triggers
                // rebinds.
                updateRegistration(1, viewModelItems);
        }
        // 0x19 is 0x10 | 0x8 | 0x1: full invalidation, new view model, or a new value in the
        // recommend adapter field.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBoutiqueRecommendAdapter
                    viewModelMBoutiqueRecommendAdapter = viewModel.mBoutiqueRecommendAdapter;
                }
                // The listener must be on the field itself, so setting a new adapter into the same
                // field sets bit 0x1 through onFieldChange.
                updateRegistration(0, viewModelMBoutiqueRecommendAdapter);

                if (viewModelMBoutiqueRecommendAdapter != null) {
                    // read viewModel.mBoutiqueRecommendAdapter.get()
                    viewModelMBoutiqueRecommendAdapterGet = viewModelMBoutiqueRecommendAdapter.get();
                }
        }
        // 0x1c is 0x10 | 0x8 | 0x4: full invalidation, new view model, or a new value in the top
        // adapter field.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBoutiqueTopAdapter
                    viewModelMBoutiqueTopAdapter = viewModel.mBoutiqueTopAdapter;
                }
                updateRegistration(2, viewModelMBoutiqueTopAdapter);

                if (viewModelMBoutiqueTopAdapter != null) {
                    // read viewModel.mBoutiqueTopAdapter.get()
                    viewModelMBoutiqueTopAdapterGet = viewModelMBoutiqueTopAdapter.get();
                }
        }
        // 0x18 covers only full invalidation and a new view model, because transitionClick is a
        // plain field with no listener.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.transitionClick
                    viewModelTransitionClick = viewModel.transitionClick;
                }
        }
        // The apply steps use the same masks as the reads above, so each view receives only values
        // read in this pass; a null view model passes null everywhere.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.boutiqueRecommendExchangeTv, viewModelTransitionClick, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.boutiqueRecommendMenu, viewModelMBoutiqueTopAdapterGet);
        }
        // Runs only on bit 0x10, so the four-column grid on the menu list is set once per full
        // invalidation, not on each view model change.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.boutiqueRecommendMenu, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.boutiqueRecommendRcl, viewModelMBoutiqueRecommendAdapterGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes null for the pager adapter and page titles, leaving that choice to the
            // library, together with the item binding and list read above.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.viewPager, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter<BoutiqueVpItemVM>)null, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<BoutiqueVpItemVM>)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mBoutiqueRecommendAdapter
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.mBoutiqueTopAdapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
