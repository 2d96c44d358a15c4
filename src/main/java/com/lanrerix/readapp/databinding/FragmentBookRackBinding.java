/*
 * Exposes the views of the fragment_book_rack layout (two text views, two image views, a
 * ConstraintLayout and a MultiStateView) together with a bindable BookRackVM. Inflation and
 * binding go through DataBindingUtil with R.layout.fragment_book_rack and cast the result to this
 * type; overloads lacking a component use the default one. Storing the view model and scheduling a
 * rebind are left to a subclass through setViewModel.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.vm.BookRackVM;
import com.lanrerix.readapp.widget.MultiStateView;

public abstract class FragmentBookRackBinding extends ViewDataBinding {
  @NonNull
  public final TextView booRackShadeCancel;

  @NonNull
  public final TextView booRackShadeDelete;

  @NonNull
  public final ImageView bookRackMoreMenu;

  @NonNull
  public final ImageView bookRackSearch;

  @NonNull
  public final ConstraintLayout bookRackShade;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * Holds whatever the subclass's setViewModel stored; getViewModel returns it, null until set.
   */
  @Bindable
  protected BookRackVM mViewModel;

  /**
   * Views are assigned once here into final fields; _localFieldCount is passed on for the
   * superclass's observed-field table.
   */
  protected FragmentBookRackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView booRackShadeCancel, TextView booRackShadeDelete, ImageView bookRackMoreMenu,
      ImageView bookRackSearch, ConstraintLayout bookRackShade, MultiStateView multiStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booRackShadeCancel = booRackShadeCancel;
    this.booRackShadeDelete = booRackShadeDelete;
    this.bookRackMoreMenu = bookRackMoreMenu;
    this.bookRackSearch = bookRackSearch;
    this.bookRackShade = bookRackShade;
    this.multiStateView = multiStateView;
  }

  /**
   * Implementations are expected to store the model in mViewModel, since getViewModel reads only
   * that field.
   */
  public abstract void setViewModel(@Nullable BookRackVM viewModel);

  @Nullable
  public BookRackVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookRackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookRackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Adds the inflated hierarchy to root only when attachToRoot is true and root is not null.
    return (FragmentBookRackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_book_rack, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookRackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookRackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller, e.g. a fragment returning its view, must attach the
    // root itself.
    return (FragmentBookRackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_book_rack, null, false, component);
  }

  public static FragmentBookRackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBookRackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing fragment_book_rack root view; a view from another layout makes the cast
    // fail.
    return (FragmentBookRackBinding)bind(component, view, R.layout.fragment_book_rack);
  }
}
