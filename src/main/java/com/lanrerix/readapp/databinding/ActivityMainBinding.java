/*
 * Exposes the views of the activity_main layout that have ids as public final fields, and holds
 * the MainVM variable for ActivityMainBindingImpl, which supplies setViewModel and the view
 * updates. The static inflate overloads and bind overloads all go through DataBindingUtil for the
 * activity_main layout, using either the default component or a given DataBindingComponent, and
 * cast the result to this type.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanrerix.readapp.MainVM;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView booRackDelete;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final QMUILinearLayout mainBottomQmu;
    @NonNull
    public final PageBottomTabLayout pagerBottomTab;

    @Bindable
    protected MainVM mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass registers.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView booRackDelete
        , FrameLayout frameLayout
        , QMUILinearLayout mainBottomQmu
        , PageBottomTabLayout pagerBottomTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.booRackDelete = booRackDelete;
        this.frameLayout = frameLayout;
        this.mainBottomQmu = mainBottomQmu;
        this.pagerBottomTab = pagerBottomTab;
    }

    /**
     * Stores the view model and schedules a rebind that pushes its values into the views.
     */
    public abstract void setViewModel(@Nullable MainVM viewModel);

    @Nullable
    public MainVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root.
        return (ActivityMainBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanrerix.readapp.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ActivityMainBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.lanrerix.readapp.R.layout.activity_main, null, false, bindingComponent);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_main layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)bind(bindingComponent, view, com.lanrerix.readapp.R.layout.activity_main);
    }
}
