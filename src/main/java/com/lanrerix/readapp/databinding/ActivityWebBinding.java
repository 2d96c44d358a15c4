/*
 * Gives the web screen typed access to activity_web. Inflate and bind go through DataBindingUtil,
 * and ActivityWebBindingImpl supplies the title bar and web view from its bindings slots 1 and 2.
 * The BaseViewModel is only stored and returned; no expression in the layout reads it, so setting
 * it changes nothing on screen.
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
import android.webkit.WebView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Binding for R.layout.activity_web. It exposes the title bar and the web view and holds an
 * optional BaseViewModel.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar WebEtb;

  /**
   * No binding expression writes to it; the subclass only passes it in.
   */
  @NonNull
  public final WebView Webview;

  /**
   * Set only through setViewModel; may be null.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * ActivityWebBindingImpl passes 0 for _localFieldCount, since it watches nothing observable.
   */
  protected ActivityWebBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EasyTitleBar WebEtb, WebView Webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.WebEtb = WebEtb;
    this.Webview = Webview;
  }

  /**
   * getViewModel returns exactly what was passed here, including null.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the root's layout params are not applied; use the parent
   * overload when they matter.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, null, false, component);
  }

  /**
   * Uses the default component, like the single-argument inflate.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an activity_web layout.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
