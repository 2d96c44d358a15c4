/*
 * Declares the abstract data-binding type for guide_prepare and its static factories. Every
 * inflate and bind overload passes R.layout.guide_prepare to DataBindingUtil or
 * ViewDataBinding.bind and casts the result. The forms without a component use the one set by
 * DataBindingUtil.setDefaultComponent, which is null if none was set. A GuidePrepareVM given to
 * the subclass's setViewModel is kept in mViewModel.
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
import com.lanrerix.readapp.loginmodule.vm.GuidePrepareVM;

/**
 * Binding for R.layout.guide_prepare, the second guide page. None of its views has an id; the
 * subclass binds the book list and the enter button to the GuidePrepareVM.
 */
public abstract class GuidePrepareBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter stores a model; getViewModel just returns it.
   */
  @Bindable
  protected GuidePrepareVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields that ViewDataBinding reserves listener
   * slots for.
   */
  protected GuidePrepareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GuidePrepareVM viewModel);

  @Nullable
  public GuidePrepareVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GuidePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return (GuidePrepareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.guide_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static GuidePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the caller must attach the returned root view itself.
    return (GuidePrepareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.guide_prepare, null, false, component);
  }

  public static GuidePrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GuidePrepareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a guide_prepare layout.
    return (GuidePrepareBinding)bind(component, view, R.layout.guide_prepare);
  }
}
