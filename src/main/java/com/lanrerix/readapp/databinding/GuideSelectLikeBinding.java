/*
 * Declares the abstract data-binding type for guide_select_like together with its factory methods.
 * Each inflate or bind overload ends in DataBindingUtil or ViewDataBinding.bind with
 * R.layout.guide_select_like and casts what comes back. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The only state is the GuideSelectLikeVM handed to the
 * subclass's setViewModel.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.vm.GuideSelectLikeVM;

/**
 * Binding for R.layout.guide_select_like, the first guide page. None of its views has an id; the
 * subclass binds the category grid and the next button to the GuideSelectLikeVM.
 */
public abstract class GuideSelectLikeBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel; it stays null until the subclass setter runs.
   */
  @Bindable
  protected GuideSelectLikeVM mViewModel;

  /**
   * The count tells ViewDataBinding how many observable fields the subclass may register.
   */
  protected GuideSelectLikeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GuideSelectLikeVM viewModel);

  @Nullable
  public GuideSelectLikeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GuideSelectLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideSelectLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (GuideSelectLikeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.guide_select_like, root, attachToRoot, component);
  }

  @NonNull
  public static GuideSelectLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideSelectLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent and attachToRoot is false, so the root view has no container layout
    // parameters until the caller adds it somewhere.
    return (GuideSelectLikeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.guide_select_like, null, false, component);
  }

  public static GuideSelectLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GuideSelectLikeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a guide_select_like layout.
    return (GuideSelectLikeBinding)bind(component, view, R.layout.guide_select_like);
  }
}
