/*
 * Holds the bindable BoyVpItemVM for one item_boy_vp_img page, and creates instances by inflating
 * the layout or by binding an existing view. There is no public view field here.
 * ItemBoyVpImgBindingImpl keeps the image private and connects its click to the model's imgClick
 * each time setViewModel or invalidateAll leads to a binding pass. The overloads without a
 * component use DataBindingUtil's default one.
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
import com.lanrerix.readapp.findmodule.vm.BoyVpItemVM;

/**
 * Binding for the item_boy_vp_img layout, one page of a banner pager. The BoyVpItemVM of the
 * page is the only variable.
 */
public abstract class ItemBoyVpImgBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setViewModel. It stays null until one is set.
     */
    @Bindable
    protected BoyVpItemVM mViewModel;

    /**
     * The Impl passes 0 for _localFieldCount, so no observable field of the model is watched.
     */
    protected ItemBoyVpImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value in mViewModel for getViewModel. Null is allowed, and the
     * click command then becomes null on the next pass.
     */
    public abstract void setViewModel(@Nullable BoyVpItemVM viewModel);

    /**
     * This only reads the field, so it can return a model whose binding pass has not run yet.
     */
    @Nullable
    public BoyVpItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBoyVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBoyVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoyVpImgBinding)DataBindingUtil.<ItemBoyVpImgBinding>inflate(inflater, R.layout.item_boy_vp_img, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBoyVpImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the root view is left detached, and the caller must add it.
     */
    @NonNull
    public static ItemBoyVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoyVpImgBinding)DataBindingUtil.<ItemBoyVpImgBinding>inflate(inflater, R.layout.item_boy_vp_img, null, false, bindingComponent);
    }
    /**
     * The view passed in must come from item_boy_vp_img, because the layout id given to the base
     * bind is fixed.
     */
    public static ItemBoyVpImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a item_boy_vp_img layout.
     */
    public static ItemBoyVpImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoyVpImgBinding)bind(bindingComponent, view, R.layout.item_boy_vp_img);
    }
}
