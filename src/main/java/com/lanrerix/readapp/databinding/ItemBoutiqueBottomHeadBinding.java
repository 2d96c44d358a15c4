/*
 * Gives typed access to the icon, "more" and title views of the item_boutique_bottom_head layout,
 * and creates instances either by inflating that layout or by binding a view that already exists.
 * Each inflate overload without a component passes DataBindingUtil's default component to the
 * matching overload that takes one. The overloads without a parent pass null and false, so the
 * view is not attached anywhere. ItemBoutiqueBottomHeadBindingImpl is the concrete subclass, and
 * it hands the three views to the protected constructor.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerix.readapp.R;

/**
 * Binding for the item_boutique_bottom_head layout, the section header of the Discover lists. It
 * has no variable; the adapter fills the views itself.
 */
public abstract class ItemBoutiqueBottomHeadBinding extends ViewDataBinding {

    /**
     * The field is set once in the constructor and never reassigned, so the adapter can fill it
     * directly.
     */
    @NonNull
    public final ImageView itemBoutiqueBottomHeadIcon;

    @NonNull
    public final TextView itemBoutiqueBottomHeadMore;

    @NonNull
    public final TextView itemBoutiqueBottomHeadTitle;

    /**
     * _localFieldCount tells the base class how many observable fields to track, and the Impl
     * passes 0 here. The view arguments come in icon, more, title order, which is the reverse of
     * their slots 3, 2, 1.
     */
    protected ItemBoutiqueBottomHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView itemBoutiqueBottomHeadIcon, TextView itemBoutiqueBottomHeadMore
        , TextView itemBoutiqueBottomHeadTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBoutiqueBottomHeadIcon = itemBoutiqueBottomHeadIcon;
        this.itemBoutiqueBottomHeadMore = itemBoutiqueBottomHeadMore;
        this.itemBoutiqueBottomHeadTitle = itemBoutiqueBottomHeadTitle;
    }

    /**
     * The view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemBoutiqueBottomHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBoutiqueBottomHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoutiqueBottomHeadBinding)DataBindingUtil.<ItemBoutiqueBottomHeadBinding>inflate(inflater, R.layout.item_boutique_bottom_head, root, attachToRoot, bindingComponent);
    }
    /**
     * There is no parent, so the caller must add the returned root view to a container itself.
     */
    @NonNull
    public static ItemBoutiqueBottomHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBoutiqueBottomHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoutiqueBottomHeadBinding)DataBindingUtil.<ItemBoutiqueBottomHeadBinding>inflate(inflater, R.layout.item_boutique_bottom_head, null, false, bindingComponent);
    }
    /**
     * This uses the same default component as the inflate overloads without a component.
     */
    public static ItemBoutiqueBottomHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_boutique_bottom_head layout.
     */
    public static ItemBoutiqueBottomHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBoutiqueBottomHeadBinding)bind(bindingComponent, view, R.layout.item_boutique_bottom_head);
    }
}
