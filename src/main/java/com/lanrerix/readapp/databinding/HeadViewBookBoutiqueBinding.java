/*
 * Declares the typed binding for the head_view_book_boutique layout: final references to the
 * banner, two text views, two recycler views and the view pager found in that layout, plus a slot
 * for a BoutiqueVM view model. The static inflate and bind methods all end in DataBindingUtil or
 * ViewDataBinding.bind with this layout id, and the default DataBindingComponent is used when none
 * is given. setViewModel is abstract, so a concrete subclass decides how a view model reaches the
 * views.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.vm.BoutiqueVM;

public abstract class HeadViewBookBoutiqueBinding extends ViewDataBinding {

    @NonNull
    public final BGABanner bannerMainCube;

    @NonNull
    public final TextView boutiqueRecommendExchangeTv;

    @NonNull
    public final RecyclerView boutiqueRecommendMenu;

    @NonNull
    public final RecyclerView boutiqueRecommendRcl;

    @NonNull
    public final TextView testrecommend;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Holds whatever setViewModel last stored and is returned unchanged by getViewModel; it stays
     * null until a view model is set.
     */
    @Bindable
    protected BoutiqueVM mViewModel;

    /**
     * Receives views that were already located in the inflated layout; _localFieldCount is handed
     * straight to ViewDataBinding as the number of observable slots the subclass tracks.
     */
    protected HeadViewBookBoutiqueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BGABanner bannerMainCube, TextView boutiqueRecommendExchangeTv, RecyclerView boutiqueRecommendMenu
        , RecyclerView boutiqueRecommendRcl, TextView testrecommend, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerMainCube = bannerMainCube;
        this.boutiqueRecommendExchangeTv = boutiqueRecommendExchangeTv;
        this.boutiqueRecommendMenu = boutiqueRecommendMenu;
        this.boutiqueRecommendRcl = boutiqueRecommendRcl;
        this.testrecommend = testrecommend;
        this.viewPager = viewPager;
    }

    /**
     * Takes null as well as a view model, so callers may clear the binding by passing null.
     */
    public abstract void setViewModel(@Nullable BoutiqueVM viewModel);

    @Nullable
    public BoutiqueVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HeadViewBookBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadViewBookBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeadViewBookBoutiqueBinding)DataBindingUtil.<HeadViewBookBoutiqueBinding>inflate(inflater, R.layout.head_view_book_boutique, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a parent.
     */
    @NonNull
    public static HeadViewBookBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadViewBookBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (HeadViewBookBoutiqueBinding)DataBindingUtil.<HeadViewBookBoutiqueBinding>inflate(inflater, R.layout.head_view_book_boutique, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from head_view_book_boutique instead of inflating a new one;
     * unlike inflate, the result is not marked non-null.
     */
    public static HeadViewBookBoutiqueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeadViewBookBoutiqueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HeadViewBookBoutiqueBinding)bind(bindingComponent, view, R.layout.head_view_book_boutique);
    }
}
