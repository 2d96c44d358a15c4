/*
 * Declares the typed handle for the fragment_boy_and_girl layout, with its one list and a
 * BoyAndGirlVM slot. When no component is given, the inflate and bind overloads use
 * DataBindingUtil's default one and cast what DataBindingUtil builds for the layout id.
 * FragmentBoyAndGirlBindingImpl implements setViewModel: it marks a dirty flag and requests a
 * rebind, and that rebind puts the view model's bottomAdapter on the list.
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

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.vm.BoyAndGirlVM;

/**
 * Binding for the fragment_boy_and_girl layout: the list of the page's sections, and the
 * BoyAndGirlVM.
 */
public abstract class FragmentBoyAndGirlBinding extends ViewDataBinding {

    /**
     * The RecyclerView that FragmentBoyAndGirlBindingImpl fills from the view model's
     * bottomAdapter field.
     */
    @NonNull
    public final RecyclerView boutiqueRcl;

    /**
     * Holds the last value passed to setViewModel. It stays null until one is set.
     */
    @Bindable
    protected BoyAndGirlVM mViewModel;

    /**
     * FragmentBoyAndGirlBindingImpl passes 1 as _localFieldCount, for the single adapter field it
     * observes.
     */
    protected FragmentBoyAndGirlBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView boutiqueRcl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boutiqueRcl = boutiqueRcl;
    }

    /**
     * In FragmentBoyAndGirlBindingImpl, setting any value, null included, sets flag 0x2, notifies
     * BR.viewModel and requests a rebind.
     */
    public abstract void setViewModel(@Nullable BoyAndGirlVM viewModel);

    @Nullable
    public BoyAndGirlVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBoyAndGirlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBoyAndGirlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument makes DataBindingUtil return this binding type for
        // fragment_boy_and_girl; the cast only restates it.
        return (FragmentBoyAndGirlBinding)DataBindingUtil.<FragmentBoyAndGirlBinding>inflate(inflater, R.layout.fragment_boy_and_girl, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBoyAndGirlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBoyAndGirlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is not attached and its root layout parameters are not
        // applied.
        return (FragmentBoyAndGirlBinding)DataBindingUtil.<FragmentBoyAndGirlBinding>inflate(inflater, R.layout.fragment_boy_and_girl, null, false, bindingComponent);
    }
    public static FragmentBoyAndGirlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_boy_and_girl layout.
     */
    public static FragmentBoyAndGirlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBoyAndGirlBinding)bind(bindingComponent, view, R.layout.fragment_boy_and_girl);
    }
}
