/*
 * Declares the typed entry points for the head_category layout. The static inflate and bind
 * methods resolve that layout and cast the result to this type. The constructor receives the three
 * views already located by the implementation. setViewModel is left to the implementation, which
 * stores the model and schedules a rebind. Only the hot list is driven by the view model; the two
 * flow layouts are exposed as fields for other code to fill.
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
import com.lanrerix.readapp.categorymodule.vm.CategoryDetailVM;
import com.lanrerix.readapp.widget.autofl.AutoFlowLayout;

/**
 * Binding for the head_category layout: the two filter rows and the hot list above the books of
 * a category. The view model is the only variable.
 */
public abstract class HeadCategoryBinding extends ViewDataBinding {

    /**
     * Mapped into slot 1; the implementation passes the view model's hot adapter value to it on
     * every pass that has bit 0x1, 0x2 or 0x4 set.
     */
    @NonNull
    public final RecyclerView categoryDetailHotRcl;

    /**
     * Found by R.id.headCategoryAfl into slot 2; no binding expression touches it.
     */
    @NonNull
    public final AutoFlowLayout headCategoryAfl;

    @NonNull
    public final AutoFlowLayout headCategoryProgressAfl;

    /**
     * Holds the last value passed to setViewModel. It stays null until one is set.
     */
    @Bindable
    protected CategoryDetailVM mViewModel;

    /**
     * Stores the views the subclass cast from its mapped array; the local field count is how many
     * observable fields the subclass may register, 1 in the implementation.
     */
    protected HeadCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoryDetailHotRcl, AutoFlowLayout headCategoryAfl
        , AutoFlowLayout headCategoryProgressAfl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryDetailHotRcl = categoryDetailHotRcl;
        this.headCategoryAfl = headCategoryAfl;
        this.headCategoryProgressAfl = headCategoryProgressAfl;
    }

    /**
     * The implementation writes mViewModel, sets dirty bit 0x2 and requests a rebind, so
     * getViewModel returns the new value at once while the views update later.
     */
    public abstract void setViewModel(@Nullable CategoryDetailVM viewModel);

    @Nullable
    public CategoryDetailVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HeadCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; the cast fails if this layout
        // resource produces another binding class.
        return (HeadCategoryBinding)DataBindingUtil.<HeadCategoryBinding>inflate(inflater, R.layout.head_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must add the returned root view to a container.
        return (HeadCategoryBinding)DataBindingUtil.<HeadCategoryBinding>inflate(inflater, R.layout.head_category, null, false, bindingComponent);
    }
    public static HeadCategoryBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a head_category layout.
     */
    public static HeadCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HeadCategoryBinding)bind(bindingComponent, view, R.layout.head_category);
    }
}
