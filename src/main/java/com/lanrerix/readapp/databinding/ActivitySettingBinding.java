/*
 * Base type for the settings screen binding. It exposes the layout's views as public final fields
 * and keeps the bindable SettingVM that the subclass stores. Its static inflate and bind factories
 * all go through DataBindingUtil with R.layout.activity_setting, and use the default component
 * whenever none is passed.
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
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.mymodule.vm.SettingVM;
import com.lanrerix.readapp.widget.EasyTitleBar;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final View itemMyHomeLineSlender;

  @NonNull
  public final TextView itemMyHomeTitle;

  @NonNull
  public final EasyTitleBar settingEtb;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView userInfoLogout;

  /**
   * Set only through the subclass's setViewModel, which also schedules a rebind.
   */
  @Bindable
  protected SettingVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive in
   * the order the subclass reads them from its slot array.
   */
  protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView imageView3, ImageView imageView5, ImageView imageView6,
      View itemMyHomeLineSlender, TextView itemMyHomeTitle, EasyTitleBar settingEtb,
      TextView textView6, TextView userInfoLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.itemMyHomeLineSlender = itemMyHomeLineSlender;
    this.itemMyHomeTitle = itemMyHomeTitle;
    this.settingEtb = settingEtb;
    this.textView6 = textView6;
    this.userInfoLogout = userInfoLogout;
  }

  public abstract void setViewModel(@Nullable SettingVM viewModel);

  @Nullable
  public SettingVM getViewModel() {
    // Returns the last model passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated layout is added to root. The cast assumes the layout's
    // binding is this type.
    return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and never attaches the result.
    return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches a binding to a view of this layout that is already inflated, instead of inflating a
    // new one.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
