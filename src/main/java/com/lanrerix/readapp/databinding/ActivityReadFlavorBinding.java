/*
 * Typed binding for activity_read_flavor. It exposes the title bar and the RecyclerView as public
 * final fields, plus a bindable ReadFlavorVM that drives the layout's expressions. The static
 * inflate and bind overloads create the concrete subclass through DataBindingUtil. setViewModel is
 * abstract, so the subclass that implements it is the one that flags the change and schedules a
 * rebind.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerix.readapp.mymodule.vm.ReadFlavorVM;

public abstract class ActivityReadFlavorBinding extends android.databinding.ViewDataBinding  {

    /**
     * Written only by the subclass's setViewModel; the Bindable annotation lets this property be
     * observed under the id BR.viewModel.
     */
    @Bindable
    protected ReadFlavorVM mViewModel;


    protected ActivityReadFlavorBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.lanrerix.readapp.widget.EasyTitleBar readFlavorEtb
        , android.support.v7.widget.RecyclerView recyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readFlavorEtb = readFlavorEtb;
        this.recyclerview = recyclerview;
    }
    @NonNull
    public final com.lanrerix.readapp.widget.EasyTitleBar readFlavorEtb;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    /**
     * Null until setViewModel is called; after that it returns whatever object was last set.
     */
    @Nullable
    public ReadFlavorVM getViewModel() {
        return mViewModel;
    }
    /**
     * Null is accepted, in which case the expressions produce null text, no click command and no
     * adapter.
     */
    public abstract void setViewModel(@Nullable ReadFlavorVM viewModel);

    @NonNull
    public static ActivityReadFlavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReadFlavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // Every overload uses the activity_read_flavor layout id, which picks the concrete
        // subclass that DataBindingUtil builds.
        return (ActivityReadFlavorBinding)android.databinding.DataBindingUtil.<ActivityReadFlavorBinding>inflate(inflater, com.lanrerix.readapp.R.layout.activity_read_flavor, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReadFlavorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReadFlavorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityReadFlavorBinding)android.databinding.DataBindingUtil.<ActivityReadFlavorBinding>inflate(inflater, com.lanrerix.readapp.R.layout.activity_read_flavor, null, false, component);
    }
    public static ActivityReadFlavorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReadFlavorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityReadFlavorBinding)bind(component, view, com.lanrerix.readapp.R.layout.activity_read_flavor);
    }
}
