/*
 * Declares the binding type for layout_update_app and exposes its button and text view as final
 * fields. The concrete class fills these fields from its mapped views in the constructor. The
 * inflate and bind overloads all resolve to that layout id and use the default component when none
 * is passed. The binding declares no variables, so whatever the dialog shows must be set on these
 * fields from code.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanrerix.readapp.R;

/**
 * This exposes the views of layout_update_app by id. No variables are declared, so UpdateDialog
 * fills in the message and the button in code.
 */
public abstract class LayoutUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final Button updateBtn;

  @NonNull
  public final TextView updateContentTv;

  /**
   * Stores the two views exactly as LayoutUpdateAppBindingImpl takes them from its bindings array;
   * it passes 0 as the field count because nothing is observed.
   */
  protected LayoutUpdateAppBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button updateBtn, TextView updateContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateBtn = updateBtn;
    this.updateContentTv = updateContentTv;
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument is only ViewDataBinding, so this cast sets the result type and throws if
    // the layout maps to another class.
    return (LayoutUpdateAppBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_update_app, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false attach flag leave the inflated root standalone.
    return (LayoutUpdateAppBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_update_app, null, false, component);
  }

  public static LayoutUpdateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutUpdateAppBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Goes through ViewDataBinding.bind with this layout id, so the view must come from
    // layout_update_app for the cast to hold.
    return (LayoutUpdateAppBinding)bind(component, view, R.layout.layout_update_app);
  }
}
