/*
 * Keeps the category detail refresh layout and list in step with a CategoryDetailVM. Setting the
 * view model, invalidating, or a change to its refreshStatus marks a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the mask under the lock and applies only
 * what those bits select. Bit 0x1 is refreshStatus, 0x2 the view model and 0x4 a full
 * invalidation. Only refreshStatus is observed, as local field 0. refreshListener and
 * bookListAdapter are read as plain fields, so they are re-applied only when the view model is set
 * or everything is invalidated.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;

public class ActivityCategoryDetailBindingImpl extends ActivityCategoryDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The title bar sits at binding index 3. Indexes 0 to 2 are the root, the refresh layout and
    // the list, which mapBindings finds without this table.
    sViewsWithIds.put(R.id.categoryDetailEtb, 3);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
  private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView1;

  public ActivityCategoryDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCategoryDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 matches the single observable handled in onFieldChange. Index 2 is the
    // RecyclerView exposed by the base class.
    super(bindingComponent, root, 1
        , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        );
    this.categoryDetailRcl.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit so the first pass applies the adapter, listener, layout
    // manager and refresh status.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough, because 0x4 is contained in every mask that
        // executeBindings tests: 0x7, 0x6 and 0x4.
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
    // Any id other than BR.viewModel returns false and leaves the binding unchanged.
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
      // 0x2 selects both view-model branches (0x7 and 0x6) but not the layout manager branch,
      // which needs 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRefreshStatus((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRefreshStatus(android.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
    // Reacts only to BR._all. Returning true makes the base class schedule a rebind.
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
    // Snapshot and reset under the lock, so a change flagged while views are being updated stays
    // pending.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanrerix.readapp.categorymodule.vm.CategoryDetailVM viewModel = mViewModel;
    // Stays 0 when the view model or refreshStatus is null, and that 0 reaches setfinishRefresh.
    int viewModelRefreshStatusGetValue = 0;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
    com.lanrerix.readapp.bookrackmodule.adapter.BookListAdapter viewModelBookListAdapter = null;
    android.databinding.ObservableInt viewModelRefreshStatus = null;

    if ((dirtyFlags & 0x7L) != 0) {


        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshStatus
                    viewModelRefreshStatus = viewModel.refreshStatus;
                }
                // Registering null when the view model is null removes the listener from any
                // earlier refreshStatus.
                updateRegistration(0, viewModelRefreshStatus);
                if (viewModelRefreshStatus != null) {
                    // read viewModel.refreshStatus.get()
                    viewModelRefreshStatusGetValue = viewModelRefreshStatus.get();
                }
        }
        // Example: a refreshStatus change sets only 0x1, and 0x1 & 0x6 is 0, so the adapter and
        // listener keep their current values.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                    // read viewModel.bookListAdapter
                    viewModelBookListAdapter = viewModel.bookListAdapter;
                }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.categoryDetailRcl, viewModelBookListAdapter);
        com.lanrerix.readapp.binding.CBindingAdapter.refresh(this.mboundView1, viewModelRefreshListener);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Set only on full invalidation, because the layout manager takes nothing from the view
        // model.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.categoryDetailRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs for any of the three bits, with the value read above or 0.
        com.lanrerix.readapp.binding.CBindingAdapter.setfinishRefresh(this.mboundView1, viewModelRefreshStatusGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.refreshStatus
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
