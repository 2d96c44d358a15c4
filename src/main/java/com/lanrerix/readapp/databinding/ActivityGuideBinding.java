/*
 * Declares the binding type for the guide layout, holding the banner, the view pager and the
 * WelcomeVM variable, with static inflate and bind factories that route through DataBindingUtil; a
 * concrete subclass supplies setViewModel and the view updates.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.vm.WelcomeVM;
import com.lanrerix.readapp.widget.ViewPagerSlide;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner bannerGuideBackground;

  @NonNull
  public final ViewPagerSlide welcomeVp;

  @Bindable
  protected WelcomeVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register, and it is passed
   * straight to the base class.
   */
  protected ActivityGuideBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BGABanner bannerGuideBackground, ViewPagerSlide welcomeVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGuideBackground = bannerGuideBackground;
    this.welcomeVp = welcomeVp;
  }

  public abstract void setViewModel(@Nullable WelcomeVM viewModel);

  @Nullable
  public WelcomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component, and every
    // overload inflates activity_guide and casts the result to this type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityGuideBinding)DataBindingUtil.inflate(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return (ActivityGuideBinding)DataBindingUtil.inflate(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGuideBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // This binds a view that is already inflated, and the cast assumes that view came from
    // activity_guide.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
