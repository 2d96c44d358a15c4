/*
 * Gives typed access to the views of the fragment_find layout and holds the FindVM they are bound
 * to. Every inflate overload reaches DataBindingUtil.inflate with fragment_find, and uses
 * DataBindingUtil's default component when the caller gives none. The bind overloads wrap a view
 * already inflated from that layout. A subclass implements setViewModel and passes the five views
 * to the protected constructor, which stores them in the final fields.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.vm.FindVM;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator bookRackMdc;

  @NonNull
  public final ConstraintLayout findMtdBg;

  @NonNull
  public final QMUILinearLayout findQmu;

  @NonNull
  public final ImageView findSearchImg;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected FindVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may watch; the view arguments
   * are taken from its mapped bindings array.
   */
  protected FragmentFindBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator bookRackMdc, ConstraintLayout findMtdBg,
      QMUILinearLayout findQmu, ImageView findSearchImg, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRackMdc = bookRackMdc;
    this.findMtdBg = findMtdBg;
    this.findQmu = findQmu;
    this.findSearchImg = findSearchImg;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FindVM viewModel);

  @Nullable
  public FindVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast is valid because DataBindingUtil builds the binding class that belongs to the
    // layout id it is given.
    return (FragmentFindBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the returned root is not yet in any view hierarchy.
    return (FragmentFindBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_find, null, false, component);
  }

  public static FragmentFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFindBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the base class's static bind with fragment_find to get the binding for an existing
    // view.
    return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
  }
}
