/*
 * Gives typed access to the title text and the two round buttons of the dialog_tip layout; it
 * declares no bindable variable, so callers use it only to reach these views. Each inflate and
 * bind overload goes through DataBindingUtil with R.layout.dialog_tip and casts the result to this
 * type, and those without a component use the default one.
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
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.flyco.roundview.RoundTextView;

public abstract class DialogTipBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView DialogAffirmRtv;

  @NonNull
  public final RoundTextView DialogCancelRtv;

  @NonNull
  public final TextView DialogTitle;

  /**
   * The three views are stored once in final fields; _localFieldCount goes to the superclass
   * unchanged.
   */
  protected DialogTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundTextView DialogAffirmRtv, RoundTextView DialogCancelRtv, TextView DialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DialogAffirmRtv = DialogAffirmRtv;
    this.DialogCancelRtv = DialogCancelRtv;
    this.DialogTitle = DialogTitle;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the dialog view to root when root is not null; otherwise the caller
    // attaches it.
    return (DialogTipBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the returned root must be placed by the caller, e.g. as a
    // dialog's content view.
    return (DialogTipBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_tip, null, false, component);
  }

  public static DialogTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTipBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a dialog_tip hierarchy, or the cast to this type fails.
    return (DialogTipBinding)bind(component, view, R.layout.dialog_tip);
  }
}
