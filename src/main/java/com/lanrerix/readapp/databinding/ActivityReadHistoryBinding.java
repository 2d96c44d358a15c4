/*
 * Binds the read-history screen layout to a ReadHistoryVM. It keeps typed references to the
 * multi-state container and the title bar, and holds the view model in a bindable field. Static
 * factories either inflate R.layout.activity_read_history or attach to a view already inflated
 * from it, using the default DataBindingComponent when none is passed. A concrete subclass
 * supplies setViewModel.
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
import com.lanrerix.readapp.mymodule.vm.ReadHistoryVM;
import com.lanrerix.readapp.widget.EasyTitleBar;
import com.lanrerix.readapp.widget.MultiStateView;

public abstract class ActivityReadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final EasyTitleBar readHistoryEtb;

  @Bindable
  protected ReadHistoryVM mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable-listener slots; the concrete
   * subclass passes 3, one for each observable view-model field it watches.
   */
  protected ActivityReadHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MultiStateView multiStateView, EasyTitleBar readHistoryEtb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiStateView = multiStateView;
    this.readHistoryEtb = readHistoryEtb;
  }

  /**
   * The implementation must store the model and schedule a rebind; getViewModel only returns what
   * was stored and triggers nothing.
   */
  public abstract void setViewModel(@Nullable ReadHistoryVM viewModel);

  @Nullable
  public ReadHistoryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because DataBindingUtil picks the binding class mapped to this layout
    // id.
    return (ActivityReadHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_read_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a hierarchy.
    return (ActivityReadHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_read_history, null, false, component);
  }

  public static ActivityReadHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReadHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // For this cast to succeed, the view passed in must have been inflated from
    // activity_read_history.
    return (ActivityReadHistoryBinding)bind(component, view, R.layout.activity_read_history);
  }
}
