/*
 * Abstract binding for the activity_book_chapter layout. It exposes the title bar view and holds
 * the BookChapterVM view model, while setViewModel is left to a subclass, which schedules the
 * rebind. The static inflate and bind overloads all go through DataBindingUtil or
 * ViewDataBinding.bind with R.layout.activity_book_chapter. When no DataBindingComponent is
 * passed, they use the default one.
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
import com.lanrerix.readapp.bookrackmodule.vm.BookChapterVM;
import com.lanrerix.readapp.widget.EasyTitleBar;

public abstract class ActivityBookChapterBinding extends ViewDataBinding {
  /**
   * Title bar found by id in the layout; the subclass passes it in after mapping the view tree.
   */
  @NonNull
  public final EasyTitleBar BookChapterEtb;

  @Bindable
  protected BookChapterVM mViewModel;

  protected ActivityBookChapterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EasyTitleBar BookChapterEtb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BookChapterEtb = BookChapterEtb;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; the views change when
   * pending bindings run, not inside this call.
   */
  public abstract void setViewModel(@Nullable BookChapterVM viewModel);

  @Nullable
  public BookChapterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false lets the inflater apply root's layout params without
    // adding the view to it.
    return DataBindingUtil.<ActivityBookChapterBinding>inflate(inflater, R.layout.activity_book_chapter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBookChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the inflater has nothing to build layout params from, so the XML root's
    // layout attributes are not applied.
    return DataBindingUtil.<ActivityBookChapterBinding>inflate(inflater, R.layout.activity_book_chapter, null, false, bindingComponent);
  }

  public static ActivityBookChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBookChapterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from activity_book_chapter; the one-argument overload uses
    // the default component.
    return (ActivityBookChapterBinding)bind(bindingComponent, view, R.layout.activity_book_chapter);
  }
}
