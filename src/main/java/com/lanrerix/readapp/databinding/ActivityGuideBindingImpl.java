/*
 * Binds the guide layout to a WelcomeVM by giving the view model's item binding and observable
 * item list to the welcome view pager as its adapter source. setViewModel and changes to the item
 * list only set bits in mDirtyFlags and request a rebind. executeBindings then reads both values
 * and sets the adapter again.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.vm.WelcomeVM;
import com.lanrerix.readapp.widget.ViewPagerSlide;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the banner is found by id, and it lands in slot 2; slot 1 holds the pager and slot 0
    // the root, both of which are bound views.
    sViewsWithIds.put(R.id.banner_guide_background, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single local field slot is used for the observable items list.
    super(bindingComponent, root, 1
        , (BGABanner) bindings[2]
        , (ViewPagerSlide) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The pager's binding tag is cleared like the root's, because it is one of the bound views.
    this.welcomeVp.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4 is the full-refresh bit, and because every mask here is 0x7, this bit alone makes
          // the first pass set the adapter.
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
      setViewModel((WelcomeVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WelcomeVM ViewModel) {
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
        return onChangeViewModelItems((ObservableList<ItemViewModel>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelItems(
      ObservableList<ItemViewModel> ViewModelItems,
      int fieldId) {
    // Bit 0x1 marks the list as changed, and returning true asks the base class for a rebind; any
    // other field id is ignored.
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
    ItemBinding viewModelItemBinding = null;
    WelcomeVM viewModel = mViewModel;
    ObservableList<ItemViewModel> viewModelItems = null;

    // All three bits share the mask 0x7, so a list change, a new view model or a full refresh each
    // re-read both values and re-run setAdapter; the inner test repeats the outer one.
    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {
          if (viewModel != null) {
              // read viewModel.itemBinding
              viewModelItemBinding = viewModel.itemBinding;
              // read viewModel.items
              viewModelItems = viewModel.items;
          }
          // This runs even when viewModel is null, so slot 0 is then registered with null and a
          // previous view model's list no longer triggers rebinds.
          updateRegistration(0, viewModelItems);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // Null is passed for the adapter and page titles, leaving those to the library; with a null
      // view model the two item arguments are null as well.
      BindingCollectionAdapters.setAdapter(this.welcomeVp, viewModelItemBinding, viewModelItems, (BindingViewPagerAdapter) null, (BindingViewPagerAdapter.PageTitles) null);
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
