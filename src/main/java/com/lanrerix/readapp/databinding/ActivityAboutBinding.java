/*
 * Binding class for the activity_about layout. It keeps final references to five views from that
 * layout and a bindable BaseViewModel slot whose setter subclasses provide. The static inflate
 * overloads inflate R.layout.activity_about through DataBindingUtil, with or without a parent,
 * falling back to DataBindingUtil.getDefaultComponent() when no component is given. The bind
 * overloads attach to a view already inflated from that layout.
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
import com.lanrerix.readapp.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView AboutProtocol;

  @NonNull
  public final TextView AboutVersion;

  @NonNull
  public final EasyTitleBar easyTitleBar;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView10;

  /**
   * Holds what setViewModel stored; getViewModel returns it, and it is null until a view model is
   * set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout; _localFieldCount tells the base class how
   * many observables the subclass tracks.
   */
  protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView AboutProtocol, TextView AboutVersion,
      EasyTitleBar easyTitleBar, ImageView imageView7, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AboutProtocol = AboutProtocol;
    this.AboutVersion = AboutVersion;
    this.easyTitleBar = easyTitleBar;
    this.imageView7 = imageView7;
    this.textView10 = textView10;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component delegate to their component-taking twins with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null root and attachToRoot false, so the layout gets no parent and no parent
    // layout params are applied.
    return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of an activity_about layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
