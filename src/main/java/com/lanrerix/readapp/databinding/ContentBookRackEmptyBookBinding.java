/*
 * Exposes the views of the content_book_rack_empty_book layout as final fields and holds a
 * bindable BookRackNoBookVM. Every static inflate and bind overload resolves the layout through
 * DataBindingUtil and casts the result, so the binding class registered for that layout must
 * extend this type. The overloads without a component fall back to the default one. setViewModel
 * is left to the subclass, which records the model and schedules a rebind.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.vm.BookRackNoBookVM;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;

public abstract class ContentBookRackEmptyBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bookRackEmptyCl;

  @NonNull
  public final SimpleDraweeView bookRackEmptyImgOne;

  @NonNull
  public final SimpleDraweeView bookRackEmptyImgTwo;

  @NonNull
  public final LinearLayout bookRackFreeLl;

  @NonNull
  public final RecyclerView bookRackHomeRcl;

  @NonNull
  public final RoundTextView roundTextView2;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Set by the subclass in setViewModel; getViewModel returns it, and it stays null until a model
   * is set.
   */
  @Bindable
  protected BookRackNoBookVM mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; each view is assigned once
   * here and the fields are final.
   */
  protected ContentBookRackEmptyBookBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bookRackEmptyCl, SimpleDraweeView bookRackEmptyImgOne,
      SimpleDraweeView bookRackEmptyImgTwo, LinearLayout bookRackFreeLl, RecyclerView bookRackHomeRcl,
      RoundTextView roundTextView2, SimpleDraweeView simpleDraweeView, TextView textView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRackEmptyCl = bookRackEmptyCl;
    this.bookRackEmptyImgOne = bookRackEmptyImgOne;
    this.bookRackEmptyImgTwo = bookRackEmptyImgTwo;
    this.bookRackFreeLl = bookRackFreeLl;
    this.bookRackHomeRcl = bookRackHomeRcl;
    this.roundTextView2 = roundTextView2;
    this.simpleDraweeView = simpleDraweeView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public abstract void setViewModel(@Nullable BookRackNoBookVM viewModel);

  @Nullable
  public BookRackNoBookVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentBookRackEmptyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBookRackEmptyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated hierarchy is added to root; root may be null, in which
    // case there is nothing to attach to. The cast fails if the layout resolves to another binding
    // type.
    return (ContentBookRackEmptyBookBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_book_rack_empty_book, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBookRackEmptyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBookRackEmptyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so parent-based layout params are not applied and the caller must attach
    // the returned root view itself.
    return (ContentBookRackEmptyBookBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_book_rack_empty_book, null, false, component);
  }

  public static ContentBookRackEmptyBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContentBookRackEmptyBookBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works on a view already inflated from this layout, such as one inflated without data
    // binding; the cast fails if the view belongs to a different layout.
    return (ContentBookRackEmptyBookBinding)bind(component, view, R.layout.content_book_rack_empty_book);
  }
}
