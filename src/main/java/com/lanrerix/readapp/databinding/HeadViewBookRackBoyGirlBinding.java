/*
 * Abstract data-binding type for head_view_book_rack_boy_girl that exposes four views as final
 * fields and holds a BoyAndGirlVM. HeadViewBookRackBoyGirlBindingImpl resolves the views and hands
 * them to the constructor, which assigns each once. The inflate and bind overloads all route
 * through DataBindingUtil with this layout id and cast the result; the shorter overloads use the
 * default component.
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
import com.lanrerix.readapp.findmodule.vm.BoyAndGirlVM;

/**
 * Binding for the head_view_book_rack_boy_girl layout. The view fields are fixed when it is
 * built, and the view model is the only variable.
 */
public abstract class HeadViewBookRackBoyGirlBinding extends ViewDataBinding {

    /**
     * Comes from the Impl's mapping slot 3, found by the banner_main_cube id; no binding
     * expression writes to it.
     */
    @NonNull
    public final BGABanner bannerMainCube;

    /**
     * Slot 1; the Impl gives it an adapter built from viewModel.itemBinding and viewModel.items.
     */
    @NonNull
    public final ViewPager bookRackBoyAndGirlVp;

    /**
     * Slot 2; the Impl sets the current value of viewModel.mBoyAndGirlTopAdapter as its adapter.
     */
    @NonNull
    public final RecyclerView boutiqueBoyGirl;

    /**
     * Slot 4, looked up by id only.
     */
    @NonNull
    public final TextView testrecommend;

    /**
     * The last model given to the Impl's setViewModel; null before that.
     */
    @Bindable
    protected BoyAndGirlVM mViewModel;

    /**
     * The Impl passes 2 as _localFieldCount, one slot each for viewModel.items and
     * viewModel.mBoyAndGirlTopAdapter.
     */
    protected HeadViewBookRackBoyGirlBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BGABanner bannerMainCube, ViewPager bookRackBoyAndGirlVp, RecyclerView boutiqueBoyGirl
        , TextView testrecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerMainCube = bannerMainCube;
        this.bookRackBoyAndGirlVp = bookRackBoyAndGirlVp;
        this.boutiqueBoyGirl = boutiqueBoyGirl;
        this.testrecommend = testrecommend;
    }

    public abstract void setViewModel(@Nullable BoyAndGirlVM viewModel);

    @Nullable
    public BoyAndGirlVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HeadViewBookRackBoyGirlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadViewBookRackBoyGirlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root still supplies layout parameters for the inflated root
        // view.
        return (HeadViewBookRackBoyGirlBinding)DataBindingUtil.<HeadViewBookRackBoyGirlBinding>inflate(inflater, R.layout.head_view_book_rack_boy_girl, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadViewBookRackBoyGirlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadViewBookRackBoyGirlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent here, so the caller attaches the returned root view.
        return (HeadViewBookRackBoyGirlBinding)DataBindingUtil.<HeadViewBookRackBoyGirlBinding>inflate(inflater, R.layout.head_view_book_rack_boy_girl, null, false, bindingComponent);
    }
    public static HeadViewBookRackBoyGirlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a head_view_book_rack_boy_girl layout.
     */
    public static HeadViewBookRackBoyGirlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HeadViewBookRackBoyGirlBinding)bind(bindingComponent, view, R.layout.head_view_book_rack_boy_girl);
    }
}
