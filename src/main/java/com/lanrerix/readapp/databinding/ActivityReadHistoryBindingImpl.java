/*
 * Concrete binding that keeps the read-history views in sync with ReadHistoryVM. The constructor
 * pulls five views from the inflated tree, clears their binding tags and invalidates everything.
 * setViewModel and changes to the watched observable fields OR bits into mDirtyFlags under the
 * instance lock, then request a rebind. executeBindings takes and clears those bits, and re-reads
 * only the view-model members whose bits are set. It re-points the listener slots at the current
 * observables and pushes the values through static binding adapters to the refresh layout, the
 * RecyclerView and the multi-state view. The bit meanings are listed in the flag mapping at the
 * end.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.mymodule.vm.ReadHistoryVM;

public class ActivityReadHistoryBindingImpl extends ActivityReadHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar is found by id, in slot 4; slots 0 to 3 are located through tags in
        // the layout, and the constructor sets those tags to null after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.readHistoryEtb, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView2;
    @NonNull
    private final RecyclerView mboundView3;

    // fields
    private long mDirtyFlags = -1;
    public ActivityReadHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views, indexed by the slot numbers used in the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReadHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 listener slots match cases 0 to 2 in onFieldChange and the ids passed to
        // updateRegistration: viewStatus, refreshStatus and mReadHistoryAdapter.
        super(bindingComponent, root, 3
            , (com.lanrerix.readapp.widget.MultiStateView) bindings[1]
            , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.multiStateView.setTag(null);
        setRootTag(root);
        // The first pass must run with the full flag so that the layout manager, which depends on
        // no variable, is applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x10 alone already passes every mask tested
                // in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18 and 0x10 all contain it), so
                // every view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is accepted; for any other id this returns false, telling the caller
        // the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((ReadHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReadHistoryVM ViewModel) {
        // A null model is allowed; executeBindings then sends zeros and nulls to every adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except 0x10 alone, so a new model refreshes every view input
            // but does not reset the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration for
        // that observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMReadHistoryAdapter((android.databinding.ObservableField<com.lanrerix.readapp.mymodule.adapter.ReadHistoryAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatus(android.databinding.ObservableField<java.lang.Integer> ViewModelViewStatus, int fieldId) {
        // Only a whole-object notification (BR._all) marks the flag; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0x19, so the next pass re-reads viewStatus and
                    // pageIndex and updates just the multi-state view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0x1a, so only the refresh-finish adapter runs
                    // again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReadHistoryAdapter(android.databinding.ObservableField<com.lanrerix.readapp.mymodule.adapter.ReadHistoryAdapter> ViewModelMReadHistoryAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches only mask 0x1c, so only the RecyclerView adapter is set
                    // again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero and null defaults are what the adapters receive when the model or any of its
        // fields is null.
        int viewModelViewStatusGetValue = 0;
        int viewModelPageIndex = 0;
        int viewModelRefreshStatusGet = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;
        ObservableInt viewModelRefreshStatus = null;
        com.lanrerix.readapp.mymodule.adapter.ReadHistoryAdapter viewModelMReadHistoryAdapterGet = null;
        com.lanrerix.readapp.mymodule.vm.ReadHistoryVM viewModel = mViewModel;
        android.databinding.ObservableField<com.lanrerix.readapp.mymodule.adapter.ReadHistoryAdapter> viewModelMReadHistoryAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                    // read viewModel.pageIndex
                    viewModelPageIndex = viewModel.pageIndex;
                }
                // updateRegistration points listener slot 0 at the current field object, or drops
                // it when that object is null, so a swapped-in model's observable is watched from
                // then on.
                updateRegistration(0, viewModelViewStatus);


                if (viewModelViewStatus != null) {
                    // read viewModel.viewStatus.get()
                    viewModelViewStatusGetValue = safeUnbox(viewModelViewStatus.get());
                }
            }
            // refreshStatus is an ObservableInt, so get() returns a primitive and no unboxing is
            // needed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.refreshStatus;
                    }
                    updateRegistration(1, viewModelRefreshStatus);


                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mReadHistoryAdapter
                        viewModelMReadHistoryAdapter = viewModel.mReadHistoryAdapter;
                    }
                    updateRegistration(2, viewModelMReadHistoryAdapter);


                    if (viewModelMReadHistoryAdapter != null) {
                        // read viewModel.mReadHistoryAdapter.get()
                        viewModelMReadHistoryAdapterGet = viewModelMReadHistoryAdapter.get();
                    }
            }
            // refreshListener is a plain field with no listener slot, so it is re-read only on a
            // new model or a full invalidate (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
        }
        // The refresh layout receives the raw int status; a null model or field gives 0.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.lanrerix.readapp.binding.CBindingAdapter.setfinishRefresh(this.mboundView2, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.lanrerix.readapp.binding.CBindingAdapter.refresh(this.mboundView2, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null adapter, from a null model or an empty field, is passed through unchanged.
            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.mboundView3, viewModelMReadHistoryAdapterGet);
        }
        // The linear layout manager takes no view-model input, so only invalidateAll's 0x10
        // reapplies it.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // pageIndex is not observed, so a change to it alone reaches the view only when
            // viewStatus or the model changes too.
            com.lanrerix.readapp.binding.CBindingAdapter.setMulitiViewStatu(this.multiStateView, viewModelViewStatusGetValue, viewModelPageIndex);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus
        flag 1 (0x2L): viewModel.refreshStatus
        flag 2 (0x4L): viewModel.mReadHistoryAdapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
