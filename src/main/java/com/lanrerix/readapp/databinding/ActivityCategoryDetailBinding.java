/*
 * Holds the typed views and view model for R.layout.activity_category_detail: a title bar, a
 * RecyclerView and a CategoryDetailVM. A subclass implements setViewModel and decides when the
 * views are refreshed. The inflate overloads create the layout through DataBindingUtil, optionally
 * under a parent and attached to it. The bind overloads wrap a view that already came from that
 * layout. Each overload that lacks a DataBindingComponent falls back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.categorymodule.vm.CategoryDetailVM;
import com.lanrerix.readapp.widget.EasyTitleBar;

public abstract class ActivityCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar categoryDetailEtb;

  @NonNull
  public final RecyclerView categoryDetailRcl;

  @Bindable
  protected CategoryDetailVM mViewModel;

  /**
   * The subclass passes how many observables it watches as _localFieldCount, along with the two
   * views it has already located.
   */
  protected ActivityCategoryDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EasyTitleBar categoryDetailEtb, RecyclerView categoryDetailRcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryDetailEtb = categoryDetailEtb;
    this.categoryDetailRcl = categoryDetailRcl;
  }

  public abstract void setViewModel(@Nullable CategoryDetailVM viewModel);

  @Nullable
  public CategoryDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Casts the DataBindingUtil result for activity_category_detail to this type. root may be
    // null, and attachToRoot only matters when a parent is given.
    return (ActivityCategoryDetailBinding)DataBindingUtil.<ActivityCategoryDetailBinding>inflate(inflater, R.layout.activity_category_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used and nothing is attached, so adding the root view to a hierarchy is left to
    // the caller.
    return (ActivityCategoryDetailBinding)DataBindingUtil.<ActivityCategoryDetailBinding>inflate(inflater, R.layout.activity_category_detail, null, false, bindingComponent);
  }

  public static ActivityCategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCategoryDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for view using the activity_category_detail layout id, through
    // ViewDataBinding's protected static bind.
    return (ActivityCategoryDetailBinding)bind(bindingComponent, view, R.layout.activity_category_detail);
  }
}
