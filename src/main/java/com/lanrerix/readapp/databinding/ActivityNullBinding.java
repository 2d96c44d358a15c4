/*
 * Binds the activity_null layout, which has no views with ids and no variables, so only the
 * inflate and bind helpers are offered. Each helper goes through DataBindingUtil with the
 * activity_null layout and either the default component or a given one.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityNullBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; there are no view fields to store.
     */
    protected ActivityNullBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root.
        return (ActivityNullBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanrerix.readapp.R.layout.activity_null, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ActivityNullBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanrerix.readapp.R.layout.activity_null, null, false, bindingComponent);
    }
    public static ActivityNullBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNullBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_null layout for the cast to succeed.
        return (ActivityNullBinding)bind(bindingComponent, view, com.lanrerix.readapp.R.layout.activity_null);
    }
}
