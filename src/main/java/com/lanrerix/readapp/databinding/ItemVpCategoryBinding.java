/*
 * Declares the binding type for the item_vp_category layout. All four inflate overloads and both
 * bind overloads end in a DataBindingUtil inflate or a ViewDataBinding bind call with that layout
 * id. The overloads without a component fill in DataBindingUtil's default one. getViewModel only
 * reads mViewModel, so it returns whatever the concrete setViewModel last stored there.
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
import com.lanrerix.readapp.categorymodule.vm.CategoryItemVM;

/**
 * Binding for the item_vp_category layout, one page of the category pager. The CategoryItemVM of
 * the page is the only variable.
 */
public abstract class ItemVpCategoryBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setViewModel. It stays null until one is set.
     */
    @Bindable
    protected CategoryItemVM mViewModel;

    /**
     * The local field count sizes the base class's table of observed fields;
     * ItemVpCategoryBindingImpl passes 1 for its adapter field.
     */
    protected ItemVpCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * ItemVpCategoryBindingImpl implements this by storing the value, setting its viewModel dirty
     * bit, notifying listeners and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable CategoryItemVM viewModel);

    @Nullable
    public CategoryItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemVpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVpCategoryBinding)DataBindingUtil.<ItemVpCategoryBinding>inflate(inflater, R.layout.item_vp_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVpCategoryBinding)DataBindingUtil.<ItemVpCategoryBinding>inflate(inflater, R.layout.item_vp_category, null, false, bindingComponent);
    }
    /**
     * Uses the default component, which is null unless one was set through DataBindingUtil.
     */
    public static ItemVpCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_vp_category layout.
     */
    public static ItemVpCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id mapping to an ItemVpCategoryBinding subclass; any
        // other mapping throws ClassCastException.
        return (ItemVpCategoryBinding)bind(bindingComponent, view, R.layout.item_vp_category);
    }
}
