/*
 * Keeps the book list views in step with a BookListVM through a bit mask of pending changes.
 * setViewModel, invalidateAll and the two observable callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears the mask under the object lock and pushes only
 * the values whose bits are set. Bit 0x1 tracks refreshStatus, 0x2 the adapter field, 0x4 the view
 * model itself and 0x8 a full invalidation. Each time the view model's values are re-read, its two
 * observables are registered again as local fields 0 and 1, so their later changes arrive through
 * onFieldChange.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;

public class ActivityBookListBindingImpl extends ActivityBookListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the title bar is listed here, at binding index 3. mapBindings finds the other three
    // views without this table, and the constructor clears their tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.BookListEtb, 3);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
  private final android.support.v7.widget.RecyclerView mboundView2;

  public ActivityBookListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an array of 4 views, indexed as the private constructor
    // reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityBookListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 2 matches the local fields 0 and 1 handled in onFieldChange. Index 3 is the title
    // bar and index 1 the refresh layout.
    super(bindingComponent, root, 2
        , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.smartRefreshLayout.setTag(null);
    // setRootTag ties the root view to this binding, and invalidateAll queues the first full pass
    // that applies every value.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 alone already selects every branch in
        // executeBindings: the masks 0xf, 0xd, 0xc, 0xe and 0x8 all contain it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any flagged change until executeBindings clears the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a value
    // of the wrong type fails the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.lanrerix.readapp.bookrackmodule.vm.BookListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lanrerix.readapp.bookrackmodule.vm.BookListVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 selects every branch that depends on the view model (masks 0xd, 0xc and 0xe). It does
      // not select the layout manager branch, which needs 0x8.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the first argument that executeBindings passes to updateRegistration: 0 for
    // refreshStatus, 1 for mBookListAdapter.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRefreshStatus((android.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelMBookListAdapter((android.databinding.ObservableField<com.lanrerix.readapp.bookrackmodule.adapter.BookListAdapter>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRefreshStatus(android.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
    // Only a BR._all notification marks the field dirty and returns true, which leads to a rebind.
    // Any other fieldId is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMBookListAdapter(android.databinding.ObservableField<com.lanrerix.readapp.bookrackmodule.adapter.BookListAdapter> ViewModelMBookListAdapter, int fieldId) {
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
    // Copying and resetting the mask in one locked step keeps changes flagged during this pass
    // pending for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays 0 when the view model or its refreshStatus is null, and setfinishRefresh then receives
    // 0.
    int viewModelRefreshStatusGetValue = 0;
    com.lanrerix.readapp.bookrackmodule.vm.BookListVM viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
    // Stays null when the view model or its adapter field is null, and CBindingAdapter.Adapter
    // then receives null.
    com.lanrerix.readapp.bookrackmodule.adapter.BookListAdapter viewModelMBookListAdapterGet = null;
    android.databinding.ObservableField<com.lanrerix.readapp.bookrackmodule.adapter.BookListAdapter> viewModelMBookListAdapter = null;
    android.databinding.ObservableInt viewModelRefreshStatus = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // Example: an ObservableInt change sets only 0x1. Then 0x1 & 0xd is nonzero while 0x1 &
        // 0xc and 0x1 & 0xe are zero, so only refreshStatus is re-read and only setfinishRefresh
        // runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshStatus
                    viewModelRefreshStatus = viewModel.refreshStatus;
                }
                // Registering even a null value drops the listener left on a previous view model's
                // observable.
                updateRegistration(0, viewModelRefreshStatus);
                if (viewModelRefreshStatus != null) {
                    // read viewModel.refreshStatus.get()
                    viewModelRefreshStatusGetValue = viewModelRefreshStatus.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBookListAdapter
                    viewModelMBookListAdapter = viewModel.mBookListAdapter;
                }
                updateRegistration(1, viewModelMBookListAdapter);
                if (viewModelMBookListAdapter != null) {
                    // read viewModel.mBookListAdapter.get()
                    viewModelMBookListAdapterGet = viewModelMBookListAdapter.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.mboundView2, viewModelMBookListAdapterGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The layout manager does not depend on the view model, so it is set only on a full
        // invalidation.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xdL) != 0) {

        com.lanrerix.readapp.binding.CBindingAdapter.setfinishRefresh(this.smartRefreshLayout, viewModelRefreshStatusGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The listener is read as a plain field and is not observed, so it is re-applied only when
        // the view model is set or everything is invalidated.
        com.lanrerix.readapp.binding.CBindingAdapter.refresh(this.smartRefreshLayout, viewModelRefreshListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.refreshStatus
      flag 1 (0x2L): viewModel.mBookListAdapter
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
