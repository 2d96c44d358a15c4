/*
 * Exposes the SimpleDraweeView of the item_boutique_vp_img layout and a bindable BoutiqueVpItemVM,
 * and creates instances by inflating the layout or binding an existing view. A model is set
 * through the abstract setViewModel. ItemBoutiqueVpImgBindingImpl stores it in mViewModel, marks
 * it dirty and requests a rebind that connects the image's click to the model's imgClick command.
 * getViewModel only reads the field back and starts no binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.vm.BoutiqueVpItemVM;

/**
 * Binding for the item_boutique_vp_img layout, one page of a banner pager (also the item
 * layout of the BGABanner). The BoutiqueVpItemVM of the page is the only variable.
 */
public abstract class ItemBoutiqueVpImgBinding extends ViewDataBinding {

    /**
     * The Impl takes this from slot 1 of the mapped views, and it is the view that gets the click
     * binding.
     */
    @NonNull
    public final SimpleDraweeView simpleDraweeView;

    /**
     * Holds the last value passed to setViewModel. It stays null until one is set.
     */
    @Bindable
    protected BoutiqueVpItemVM mViewModel;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. The Impl passes 0
     * because imgClick is read as a plain field.
     */
    protected ItemBoutiqueVpImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView simpleDraweeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simpleDraweeView = simpleDraweeView;
    }

    /**
     * Implementations must write the value to mViewModel so that getViewModel returns it. A null
     * model is accepted, and the next binding pass then passes a null command to the click
     * adapter.
     */
    public abstract void setViewModel(@Nullable BoutiqueVpItemVM viewModel);

    /**
     * This returns the stored model at once, even while the binding pass it triggered is still
     * pending.
     */
    @Nullable
    public BoutiqueVpItemVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBoutiqueVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBoutiqueVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoutiqueVpImgBinding)DataBindingUtil.<ItemBoutiqueVpImgBinding>inflate(inflater, R.layout.item_boutique_vp_img, root, attachToRoot, bindingComponent);
    }
    /**
     * The view is inflated with no parent and not attached, so the caller adds it to the pager
     * page.
     */
    @NonNull
    public static ItemBoutiqueVpImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBoutiqueVpImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoutiqueVpImgBinding)DataBindingUtil.<ItemBoutiqueVpImgBinding>inflate(inflater, R.layout.item_boutique_vp_img, null, false, bindingComponent);
    }
    /**
     * This uses DataBindingUtil's default component, like the inflate overloads that take none.
     */
    public static ItemBoutiqueVpImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a item_boutique_vp_img layout.
     */
    public static ItemBoutiqueVpImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoutiqueVpImgBinding)bind(bindingComponent, view, R.layout.item_boutique_vp_img);
    }
}
