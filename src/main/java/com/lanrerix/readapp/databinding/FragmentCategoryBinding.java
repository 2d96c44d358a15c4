/*
 * Gives typed access to the views of the fragment_category layout and holds the CategoryVM those
 * views are bound to. Every inflate overload reaches DataBindingUtil.inflate with the
 * fragment_category layout id, and uses the default binding component when none is passed. Both
 * bind overloads attach to a view that already has this layout. A concrete subclass implements
 * setViewModel and passes the three views to the protected constructor.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.vm.CategoryVM;
import com.lanrerix.readapp.widget.EasyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar CategoryEtb;

  @NonNull
  public final MagicIndicator CategoryMi;

  @NonNull
  public final ViewPager CategoryVp;

  @Bindable
  protected CategoryVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners on; the views come from the subclass's mapped bindings array.
   */
  protected FragmentCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EasyTitleBar CategoryEtb, MagicIndicator CategoryMi, ViewPager CategoryVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CategoryEtb = CategoryEtb;
    this.CategoryMi = CategoryMi;
    this.CategoryVp = CategoryVp;
  }

  public abstract void setViewModel(@Nullable CategoryVM viewModel);

  @Nullable
  public CategoryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil chooses the binding class from the layout id, which is why the result can be
    // cast to this type.
    return (FragmentCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the root detached, so the caller must add it
    // to a container itself.
    return (FragmentCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the base class's static bind to get the binding for a view already inflated from
    // fragment_category.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
