/*
 * Declares the typed handle for the content_book_rack_book layout and builds it through
 * DataBindingUtil. Each inflate overload that takes no component fills in DataBindingUtil's
 * default one and forwards to the overload that does take it. That overload inflates the layout id
 * and casts the binding it gets back. The bind pair does the same for a view that is already
 * inflated. A concrete subclass supplies the views to the constructor and implements setViewModel.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.vm.BookRackThereBookVM;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * This holds the views of content_book_rack_book, one final field per view with an id, plus the
 * bindable BookRackThereBookVM. The concrete subclass does the binding.
 */
public abstract class ContentBookRackBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView BookRackLastReadContinue;

  @NonNull
  public final SimpleDraweeView BookRackLastReadImg;

  @NonNull
  public final TextView BookRackLastReadName;

  @NonNull
  public final TextView BookRackLastReadProgress;

  @NonNull
  public final QMUILinearLayout BookRackLastReadQmuil;

  @NonNull
  public final RecyclerView contentBookRackBookRcl;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  /**
   * This is null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected BookRackThereBookVM mViewModel;

  /**
   * Called by a subclass, which passes in the views it mapped from the layout; _localFieldCount is
   * the number of observable fields that subclass will track.
   */
  protected ContentBookRackBookBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView BookRackLastReadContinue, SimpleDraweeView BookRackLastReadImg,
      TextView BookRackLastReadName, TextView BookRackLastReadProgress,
      QMUILinearLayout BookRackLastReadQmuil, RecyclerView contentBookRackBookRcl,
      SimpleDraweeView simpleDraweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BookRackLastReadContinue = BookRackLastReadContinue;
    this.BookRackLastReadImg = BookRackLastReadImg;
    this.BookRackLastReadName = BookRackLastReadName;
    this.BookRackLastReadProgress = BookRackLastReadProgress;
    this.BookRackLastReadQmuil = BookRackLastReadQmuil;
    this.contentBookRackBookRcl = contentBookRackBookRcl;
    this.simpleDraweeView = simpleDraweeView;
  }

  /**
   * Each subclass decides whether storing the view model also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BookRackThereBookVM viewModel);

  @Nullable
  public BookRackThereBookVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ContentBookRackBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBookRackBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class that belongs to this layout
    // id.
    return (ContentBookRackBookBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_book_rack_book, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBookRackBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root parameters are not applied
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBookRackBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ContentBookRackBookBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_book_rack_book, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from this layout.
   */
  public static ContentBookRackBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContentBookRackBookBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the base bind which binding class to build for this view.
    return (ContentBookRackBookBinding)bind(component, view, R.layout.content_book_rack_book);
  }
}
