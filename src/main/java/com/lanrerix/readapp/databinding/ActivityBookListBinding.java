/*
 * Holds the typed views and view model for the book list layout, R.layout.activity_book_list: the
 * title bar, the SmartRefreshLayout and a BookListVM. A subclass supplies setViewModel and the
 * rebinding logic. The static inflate overloads create the layout through DataBindingUtil, and the
 * bind overloads wrap a view already inflated from it. Overloads without a DataBindingComponent
 * pass DataBindingUtil's default component.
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
import com.lanrerix.readapp.bookrackmodule.vm.BookListVM;
import com.lanrerix.readapp.widget.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBookListBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar BookListEtb;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected BookListVM mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
   * listeners for. The two views arrive already resolved by the subclass.
   */
  protected ActivityBookListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar BookListEtb, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BookListEtb = BookListEtb;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable BookListVM viewModel);

  @Nullable
  public BookListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Casts whatever DataBindingUtil returns for activity_book_list to this type. attachToRoot
    // decides whether the inflated root is added to root.
    return (ActivityBookListBinding)DataBindingUtil.<ActivityBookListBinding>inflate(inflater, R.layout.activity_book_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned
    // binding's root view itself.
    return (ActivityBookListBinding)DataBindingUtil.<ActivityBookListBinding>inflate(inflater, R.layout.activity_book_list, null, false, bindingComponent);
  }

  public static ActivityBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBookListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's protected static bind with the activity_book_list layout id, so view
    // is expected to come from that layout.
    return (ActivityBookListBinding)bind(bindingComponent, view, R.layout.activity_book_list);
  }
}
