/*
 * Holds the bindable GirlVpItemVM for one item_girl_vp_img page, and creates instances by
 * inflating that layout or by binding a view that already exists. No view is exposed publicly.
 * ItemGirlVpImgBindingImpl keeps the image as a private field and, on every binding pass started
 * by setViewModel or invalidateAll, connects its click to the model's imgClick. The inflate
 * overloads without a component pass DataBindingUtil's default component.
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
import com.lanrerix.readapp.findmodule.vm.GirlVpItemVM;

/**
 * Binding for the item_girl_vp_img layout, one page of a banner pager. The GirlVpItemVM of the
 * page is the only variable.
 */
public abstract class ItemGirlVpImgBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setViewModel. It stays null until one is set.
     */
    @Bindable
    protected GirlVpItemVM mViewModel;

    /**
     * The Impl passes 0 for _localFieldCount, so the base class registers no observable fields.
     */
    protected ItemGirlVpImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The value must be stored in mViewModel so that getViewModel sees it. Passing null leaves the
     * image with a null click command after the next pass.
     */
    public abstract void setViewModel(@Nullable GirlVpItemVM viewModel);

    /**
     * This reads the stored field directly, so the result can be ahead of what the views show
     * until the pending pass runs.
     */
    @Nullable
    public GirlVpItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemGirlVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGirlVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGirlVpImgBinding)DataBindingUtil.<ItemGirlVpImgBinding>inflate(inflater, R.layout.item_girl_vp_img, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGirlVpImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout is inflated with a null parent and is not attached, so the caller has to insert
     * the root view.
     */
    @NonNull
    public static ItemGirlVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGirlVpImgBinding)DataBindingUtil.<ItemGirlVpImgBinding>inflate(inflater, R.layout.item_girl_vp_img, null, false, bindingComponent);
    }
    /**
     * The layout id given to the base bind is fixed to item_girl_vp_img, so the view must be the
     * root of that layout.
     */
    public static ItemGirlVpImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a item_girl_vp_img layout.
     */
    public static ItemGirlVpImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGirlVpImgBinding)bind(bindingComponent, view, R.layout.item_girl_vp_img);
    }
}
