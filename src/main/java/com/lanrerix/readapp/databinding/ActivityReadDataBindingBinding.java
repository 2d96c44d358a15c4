/*
 * Typed view holder for the activity_read_data_binding layout, with one public final field per
 * view that has an id: the drawer root, the page view, the top and bottom menus, the brightness
 * controls, the seek-bar popup and the category lists. The static inflate overloads inflate that
 * layout through DataBindingUtil, and the bind overloads wrap a view that is already inflated.
 * Both return the concrete subclass, whose constructor casts each mapped view and passes it to the
 * protected constructor here. No binding variables are declared, so callers use this type only to
 * reach the views without findViewById.
 */
package com.lanrerix.readapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityReadDataBindingBinding extends android.databinding.ViewDataBinding  {

    /**
     * Parameters arrive in the order of the fields below, not in layout order. The subclass passes
     * each one already cast from its slot in the mapped-views array, so a wrong cast there throws
     * ClassCastException during construction.
     */
    protected ActivityReadDataBindingBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout readAblTopMenu
        , android.support.v7.widget.RecyclerView readCategoryRcl
        , android.support.v4.widget.DrawerLayout readDlSlide
        , com.lanrerix.readapp.widget.EasyTitleBar readEtv
        , android.widget.TextView readGoBackPage
        , android.widget.ListView readIvCategory
        , android.widget.LinearLayout readLlBottomMenu
        , android.widget.LinearLayout readLlBottomNight
        , android.widget.TextView readNexPage
        , com.lanrerix.readapp.readmodul.widget.page.PageView readPvPage
        , android.widget.SeekBar readSbChapterProgress
        , android.widget.CheckBox readSettingCbBrightnessAuto
        , android.widget.ImageView readSettingIvBrightnessMinus
        , android.widget.ImageView readSettingIvBrightnessPlus
        , android.widget.SeekBar readSettingSbBrightness
        , android.widget.TextView readTvBrief
        , android.widget.TextView readTvCategory
        , android.widget.TextView readTvCommunity
        , android.widget.TextView readTvLuminance
        , android.widget.TextView readTvNextChapter
        , android.widget.ImageView readTvNightMode
        , android.widget.TextView readTvPageTip
        , android.widget.TextView readTvPreChapter
        , android.widget.TextView readTvProgress
        , android.widget.TextView readTvSetting
        , android.widget.TextView readingBookName
        , android.widget.ImageView readingBookOrder
        , android.widget.TextView seekBarProgressPercentage
        , android.widget.LinearLayout seekBarProgressPop
        , android.widget.TextView seekBarProgressTitle
        , android.support.v7.widget.Toolbar toolbar
        ) {
        // _localFieldCount tells the base class how many observable slots to track; for this
        // layout the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned here exactly once, and the compiler rejects a
        // constructor that skips one.
        this.readAblTopMenu = readAblTopMenu;
        this.readCategoryRcl = readCategoryRcl;
        this.readDlSlide = readDlSlide;
        this.readEtv = readEtv;
        this.readGoBackPage = readGoBackPage;
        this.readIvCategory = readIvCategory;
        this.readLlBottomMenu = readLlBottomMenu;
        this.readLlBottomNight = readLlBottomNight;
        this.readNexPage = readNexPage;
        this.readPvPage = readPvPage;
        this.readSbChapterProgress = readSbChapterProgress;
        this.readSettingCbBrightnessAuto = readSettingCbBrightnessAuto;
        this.readSettingIvBrightnessMinus = readSettingIvBrightnessMinus;
        this.readSettingIvBrightnessPlus = readSettingIvBrightnessPlus;
        this.readSettingSbBrightness = readSettingSbBrightness;
        this.readTvBrief = readTvBrief;
        this.readTvCategory = readTvCategory;
        this.readTvCommunity = readTvCommunity;
        this.readTvLuminance = readTvLuminance;
        this.readTvNextChapter = readTvNextChapter;
        this.readTvNightMode = readTvNightMode;
        this.readTvPageTip = readTvPageTip;
        this.readTvPreChapter = readTvPreChapter;
        this.readTvProgress = readTvProgress;
        this.readTvSetting = readTvSetting;
        this.readingBookName = readingBookName;
        this.readingBookOrder = readingBookOrder;
        this.seekBarProgressPercentage = seekBarProgressPercentage;
        this.seekBarProgressPop = seekBarProgressPop;
        this.seekBarProgressTitle = seekBarProgressTitle;
        this.toolbar = toolbar;
    }
    @NonNull
    public final android.support.design.widget.AppBarLayout readAblTopMenu;
    @NonNull
    public final android.support.v7.widget.RecyclerView readCategoryRcl;
    /**
     * Slot 0 in the subclass, which is the layout root and the view the binding is registered on.
     */
    @NonNull
    public final android.support.v4.widget.DrawerLayout readDlSlide;
    @NonNull
    public final com.lanrerix.readapp.widget.EasyTitleBar readEtv;
    @NonNull
    public final android.widget.TextView readGoBackPage;
    /**
     * Typed as a ListView, separate from the RecyclerView above, so only list methods are
     * available on it.
     */
    @NonNull
    public final android.widget.ListView readIvCategory;
    @NonNull
    public final android.widget.LinearLayout readLlBottomMenu;
    @NonNull
    public final android.widget.LinearLayout readLlBottomNight;
    @NonNull
    public final android.widget.TextView readNexPage;
    /**
     * A custom view from the app's readmodul package; the binding only holds the reference and
     * sets no properties on it.
     */
    @NonNull
    public final com.lanrerix.readapp.readmodul.widget.page.PageView readPvPage;
    @NonNull
    public final android.widget.SeekBar readSbChapterProgress;
    @NonNull
    public final android.widget.CheckBox readSettingCbBrightnessAuto;
    @NonNull
    public final android.widget.ImageView readSettingIvBrightnessMinus;
    @NonNull
    public final android.widget.ImageView readSettingIvBrightnessPlus;
    @NonNull
    public final android.widget.SeekBar readSettingSbBrightness;
    @NonNull
    public final android.widget.TextView readTvBrief;
    @NonNull
    public final android.widget.TextView readTvCategory;
    @NonNull
    public final android.widget.TextView readTvCommunity;
    @NonNull
    public final android.widget.TextView readTvLuminance;
    @NonNull
    public final android.widget.TextView readTvNextChapter;
    /**
     * An ImageView, unlike the TextView fields with the same prefix, so text setters do not exist
     * on it.
     */
    @NonNull
    public final android.widget.ImageView readTvNightMode;
    @NonNull
    public final android.widget.TextView readTvPageTip;
    @NonNull
    public final android.widget.TextView readTvPreChapter;
    @NonNull
    public final android.widget.TextView readTvProgress;
    @NonNull
    public final android.widget.TextView readTvSetting;
    @NonNull
    public final android.widget.TextView readingBookName;
    @NonNull
    public final android.widget.ImageView readingBookOrder;
    @NonNull
    public final android.widget.TextView seekBarProgressPercentage;
    @NonNull
    public final android.widget.LinearLayout seekBarProgressPop;
    @NonNull
    public final android.widget.TextView seekBarProgressTitle;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Uses the process-wide default DataBindingComponent, which is null unless the app set one
     * with DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static ActivityReadDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReadDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // The cast is needed because DataBindingUtil returns the generic type; the object itself
        // is the concrete subclass chosen by the layout id.
        return (ActivityReadDataBindingBinding)android.databinding.DataBindingUtil.<ActivityReadDataBindingBinding>inflate(inflater, com.lanrerix.readapp.R.layout.activity_read_data_binding, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReadDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReadDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityReadDataBindingBinding)android.databinding.DataBindingUtil.<ActivityReadDataBindingBinding>inflate(inflater, com.lanrerix.readapp.R.layout.activity_read_data_binding, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_read_data_binding, for example one passed to
     * setContentView.
     */
    public static ActivityReadDataBindingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReadDataBindingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Delegates to the base class bind with this layout's id, so the matching concrete
        // subclass is built around the given view.
        return (ActivityReadDataBindingBinding)bind(component, view, com.lanrerix.readapp.R.layout.activity_read_data_binding);
    }
}
