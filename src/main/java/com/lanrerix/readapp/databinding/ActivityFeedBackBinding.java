/*
 * Holds the typed views and view model for R.layout.activity_feed_back: a title bar, an ImageView,
 * a QMUILinearLayout and a FeedBackVM. setViewModel is left to a subclass, and getViewModel
 * returns whatever that subclass stored. The four inflate overloads create the layout through
 * DataBindingUtil, with or without a parent. The two bind overloads wrap an existing view from the
 * same layout. Overloads without a DataBindingComponent use the default component from
 * DataBindingUtil.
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
import android.widget.ImageView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.mymodule.vm.FeedBackVM;
import com.lanrerix.readapp.widget.EasyTitleBar;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar feedBackEtb;

  @NonNull
  public final ImageView feedBackQrCode;

  @NonNull
  public final QMUILinearLayout feedBackQrCodeRl;

  @Bindable
  protected FeedBackVM mViewModel;

  /**
   * The three views are resolved before this constructor runs and are kept as final public fields.
   * _localFieldCount is forwarded to ViewDataBinding for the subclass's observed fields.
   */
  protected ActivityFeedBackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar feedBackEtb, ImageView feedBackQrCode, QMUILinearLayout feedBackQrCodeRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedBackEtb = feedBackEtb;
    this.feedBackQrCode = feedBackQrCode;
    this.feedBackQrCodeRl = feedBackQrCodeRl;
  }

  /**
   * An implementation is expected to store the model in mViewModel so that getViewModel can return
   * it.
   */
  public abstract void setViewModel(@Nullable FeedBackVM viewModel);

  @Nullable
  public FeedBackVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The result of DataBindingUtil for activity_feed_back is cast to this type. With attachToRoot
    // true, the root is added to root.
    return (ActivityFeedBackBinding)DataBindingUtil.<ActivityFeedBackBinding>inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflated root has no parent, so the caller has to attach it.
    return (ActivityFeedBackBinding)DataBindingUtil.<ActivityFeedBackBinding>inflate(inflater, R.layout.activity_feed_back, null, false, bindingComponent);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Calls ViewDataBinding's protected static bind with activity_feed_back, so view should have
    // been inflated from that layout.
    return (ActivityFeedBackBinding)bind(bindingComponent, view, R.layout.activity_feed_back);
  }
}
