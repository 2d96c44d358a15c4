/*
 * Binding class for activity_alter_nick_name. It exposes the nickname EditText and the title bar
 * as final fields and holds a bindable AlterNickNameVM whose setter the subclass implements.
 * Static inflate overloads inflate that layout through DataBindingUtil, using the default
 * component when none is given, with or without a parent. The bind overloads wrap a view already
 * inflated from that layout.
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
import android.widget.EditText;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.mymodule.vm.AlterNickNameVM;
import com.lanrerix.readapp.widget.EasyTitleBar;

public abstract class ActivityAlterNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText alterNickNameEt;

  @NonNull
  public final EasyTitleBar alterNickNameEtb;

  /**
   * Holds what setViewModel stored; getViewModel returns it, and it is null until a view model is
   * set.
   */
  @Bindable
  protected AlterNickNameVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass registers.
   */
  protected ActivityAlterNickNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText alterNickNameEt, EasyTitleBar alterNickNameEtb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alterNickNameEt = alterNickNameEt;
    this.alterNickNameEtb = alterNickNameEtb;
  }

  public abstract void setViewModel(@Nullable AlterNickNameVM viewModel);

  @Nullable
  public AlterNickNameVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAlterNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component delegate to their component-taking twins with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlterNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAlterNickNameBinding>inflate(inflater, R.layout.activity_alter_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlterNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlterNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null root and attachToRoot false, so no parent layout params are applied.
    return DataBindingUtil.<ActivityAlterNickNameBinding>inflate(inflater, R.layout.activity_alter_nick_name, null, false, component);
  }

  public static ActivityAlterNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAlterNickNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of an activity_alter_nick_name layout.
    return (ActivityAlterNickNameBinding)bind(component, view, R.layout.activity_alter_nick_name);
  }
}
