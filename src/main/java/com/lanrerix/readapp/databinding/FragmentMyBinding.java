/*
 * Gives typed access to the views of the fragment_my layout and holds the MyVM they are bound to.
 * The inflate overloads delegate to DataBindingUtil.inflate with fragment_my, and use the default
 * component when none is supplied. The bind overloads wrap a view that already has this layout. A
 * subclass implements setViewModel and supplies the four views through the protected constructor.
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
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.vm.MyVM;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout myTopcl;

  @NonNull
  public final SimpleDraweeView simpleDraweeView3;

  @NonNull
  public final SimpleDraweeView simpleDraweeView4;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected MyVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the
   * views come from its mapped bindings array.
   */
  protected FragmentMyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout myTopcl, SimpleDraweeView simpleDraweeView3,
      SimpleDraweeView simpleDraweeView4, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTopcl = myTopcl;
    this.simpleDraweeView3 = simpleDraweeView3;
    this.simpleDraweeView4 = simpleDraweeView4;
    this.textView9 = textView9;
  }

  public abstract void setViewModel(@Nullable MyVM viewModel);

  @Nullable
  public MyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil selects the binding class by layout id, which makes the cast to
    // FragmentMyBinding valid.
    return (FragmentMyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container.
    return (FragmentMyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the base class's static bind with fragment_my for a view already inflated from it.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
