/*
 * Binds the search screen layout to a SearchVM. It exposes nine views from
 * R.layout.activity_search as public final fields: the input box, the clear-history text, two
 * RecyclerViews, a NestedScrollView, three further TextViews and a plain View. The view model sits
 * in a bindable field that a concrete subclass fills through setViewModel. The static inflate and
 * bind overloads resolve the binding through DataBindingUtil, using the default
 * DataBindingComponent when none is given.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.vm.SearchVM;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView SearchCleanHistory;

  @NonNull
  public final EditText SearchContentEd;

  @NonNull
  public final RecyclerView SearchContentRcl;

  @NonNull
  public final RecyclerView SearchHistoryRcl;

  @NonNull
  public final NestedScrollView SearchScl;

  @NonNull
  public final TextView itemBoutiqueBottomHeadMore;

  @NonNull
  public final TextView itemBoutiqueBottomHeadTitle;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View viewtest;

  @Bindable
  protected SearchVM mViewModel;

  /**
   * Each view reference is assigned once here and never changes, so callers may keep the fields
   * for the binding's lifetime; _localFieldCount sizes the base class's listener-slot table.
   */
  protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView SearchCleanHistory, EditText SearchContentEd,
      RecyclerView SearchContentRcl, RecyclerView SearchHistoryRcl, NestedScrollView SearchScl,
      TextView itemBoutiqueBottomHeadMore, TextView itemBoutiqueBottomHeadTitle, TextView textView5,
      View viewtest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SearchCleanHistory = SearchCleanHistory;
    this.SearchContentEd = SearchContentEd;
    this.SearchContentRcl = SearchContentRcl;
    this.SearchHistoryRcl = SearchHistoryRcl;
    this.SearchScl = SearchScl;
    this.itemBoutiqueBottomHeadMore = itemBoutiqueBottomHeadMore;
    this.itemBoutiqueBottomHeadTitle = itemBoutiqueBottomHeadTitle;
    this.textView5 = textView5;
    this.viewtest = viewtest;
  }

  /**
   * The implementation stores the model and schedules a rebind; getViewModel returns only the
   * stored value, which stays null until this is called.
   */
  public abstract void setViewModel(@Nullable SearchVM viewModel);

  @Nullable
  public SearchVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only fills in the default component; inflation itself happens in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root; the cast depends on
    // DataBindingUtil mapping this layout id to a subclass of this type.
    return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // For the cast to succeed, the given view must have been inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
