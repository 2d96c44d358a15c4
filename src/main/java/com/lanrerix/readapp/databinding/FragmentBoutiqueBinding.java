/*
 * Declares the typed handle for the fragment_boutique layout, with its one list and a BoutiqueVM
 * slot. When no component is given, the inflate and bind overloads fill in DataBindingUtil's
 * default one and cast what DataBindingUtil builds for the layout id. FragmentBoutiqueBindingImpl
 * implements setViewModel: it marks its dirty flag and requests a rebind, and that rebind sets the
 * list's adapter from the view model.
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
import com.lanrerix.readapp.findmodule.vm.BoutiqueVM;

/**
 * Binding for the fragment_boutique layout: the list of the page's sections, and the
 * BoutiqueVM.
 */
public abstract class FragmentBoutiqueBinding extends ViewDataBinding {

    /**
     * The RecyclerView that FragmentBoutiqueBindingImpl fills from the view model's
     * mBoutiqueBottomAdapter.
     */
    @NonNull
    public final RecyclerView boutiqueRcl;

    /**
     * Holds the last value passed to setViewModel. It stays null until one is set.
     */
    @Bindable
    protected BoutiqueVM mViewModel;

    /**
     * FragmentBoutiqueBindingImpl passes 1 as _localFieldCount, for the single adapter field it
     * observes.
     */
    protected FragmentBoutiqueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView boutiqueRcl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boutiqueRcl = boutiqueRcl;
    }

    /**
     * In FragmentBoutiqueBindingImpl, setting any value, null included, sets flag 0x2, notifies
     * BR.viewModel and requests a rebind.
     */
    public abstract void setViewModel(@Nullable BoutiqueVM viewModel);

    @Nullable
    public BoutiqueVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument makes DataBindingUtil return this binding type for
        // fragment_boutique; the cast only restates it.
        return (FragmentBoutiqueBinding)DataBindingUtil.<FragmentBoutiqueBinding>inflate(inflater, R.layout.fragment_boutique, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is not attached and its root layout parameters are not
        // applied.
        return (FragmentBoutiqueBinding)DataBindingUtil.<FragmentBoutiqueBinding>inflate(inflater, R.layout.fragment_boutique, null, false, bindingComponent);
    }
    public static FragmentBoutiqueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_boutique layout.
     */
    public static FragmentBoutiqueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBoutiqueBinding)bind(bindingComponent, view, R.layout.fragment_boutique);
    }
}
