/*
 * Gives the login screen typed access to its layout. The static inflate and bind methods go
 * through DataBindingUtil, which creates the concrete subclass for R.layout.activity_login. That
 * subclass passes the found views to the constructor and implements setViewModel. The views with
 * ids are fixed at construction, while the view model can be swapped at any time and read back
 * through getViewModel.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.vm.LoginVM;
import com.lanrerix.readapp.widget.EasyTitleBar;

/**
 * Binding for R.layout.activity_login. It exposes the views that have ids as final fields and
 * holds the LoginVM; the subclass binds the inputs and buttons.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar LoginEtb;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView loginProtocolTv;

  /**
   * Set only through setViewModel; may be null.
   */
  @Bindable
  protected LoginVM mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch. The
   * three views are stored as given and never reassigned.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EasyTitleBar LoginEtb, Guideline guideline, TextView loginProtocolTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LoginEtb = LoginEtb;
    this.guideline = guideline;
    this.loginProtocolTv = loginProtocolTv;
  }

  public abstract void setViewModel(@Nullable LoginVM viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component, so a component set through DataBindingUtil.setDefaultComponent
   * is used.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * With no parent the root is inflated detached, so its own layout params are not applied.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
