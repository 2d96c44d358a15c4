/*
 * Gives the profile screen typed access to activity_user_info. Inflate and bind go through
 * DataBindingUtil, which builds the concrete binding for this layout id.
 * ActivityUserInfoBindingImpl finds the views, hands the title bar and head image to this
 * constructor, and drives every text, visibility and click binding from the stored UserInfoVM.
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
import com.lanrerix.readapp.mymodule.vm.UserInfoVM;
import com.lanrerix.readapp.widget.EasyTitleBar;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of activity_user_info that have ids, plus the UserInfoVM variable. Binding logic
 * lives in a subclass.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  /**
   * Filled from slot 8 of the subclass's bindings array; no binding expression writes to it.
   */
  @NonNull
  public final EasyTitleBar userInfoEtb;

  /**
   * Filled from slot 9; like the title bar, no expression writes to it.
   */
  @NonNull
  public final SimpleDraweeView userInfoHeadImg;

  /**
   * Written by the subclass's setViewModel. executeBindings copies it into a local once per pass,
   * so a change made mid-pass waits for the next pass.
   */
  @Bindable
  protected UserInfoVM mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ActivityUserInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EasyTitleBar userInfoEtb, SimpleDraweeView userInfoHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoEtb = userInfoEtb;
    this.userInfoHeadImg = userInfoHeadImg;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable UserInfoVM viewModel);

  /**
   * Returns the last model set, or null before setViewModel is called.
   */
  @Nullable
  public UserInfoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the root's layout params are dropped.
   * DataBindingUtil maps the layout id to the concrete binding.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
