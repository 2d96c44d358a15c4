/*
 * Builds the concrete binding for activity_read_data_binding by mapping its views into a 31-slot
 * array and passing each slot to the parent constructor. A static table gives every view with an
 * id a fixed slot from 1 to 30, and the DrawerLayout root takes slot 0. mapBindings walks the
 * root's tree once, and the private constructor casts the slots in the order the parent's
 * parameters expect. It then registers the binding on the root and schedules a first pass. With no
 * variables or observed fields, each rebind only sets and clears a single dirty flag.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrerix.readapp.R;

public class ActivityReadDataBindingBindingImpl extends ActivityReadDataBindingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes into the array that mapBindings fills;
        // slot 0 is kept for the root, so the indexes start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.read_pv_page, 1);
        sViewsWithIds.put(R.id.read_tv_page_tip, 2);
        sViewsWithIds.put(R.id.readEtv, 3);
        sViewsWithIds.put(R.id.read_abl_top_menu, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.read_tv_brief, 6);
        sViewsWithIds.put(R.id.read_tv_community, 7);
        sViewsWithIds.put(R.id.read_tv_night_mode, 8);
        sViewsWithIds.put(R.id.read_ll_bottom_menu, 9);
        sViewsWithIds.put(R.id.read_tv_pre_chapter, 10);
        sViewsWithIds.put(R.id.read_sb_chapter_progress, 11);
        sViewsWithIds.put(R.id.read_tv_next_chapter, 12);
        sViewsWithIds.put(R.id.read_tv_category, 13);
        sViewsWithIds.put(R.id.read_tv_progress, 14);
        sViewsWithIds.put(R.id.read_tv_setting, 15);
        sViewsWithIds.put(R.id.read_tv_luminance, 16);
        sViewsWithIds.put(R.id.seekBarProgressPop, 17);
        sViewsWithIds.put(R.id.seekBarProgressTitle, 18);
        sViewsWithIds.put(R.id.seekBarProgressPercentage, 19);
        sViewsWithIds.put(R.id.read_ll_bottom_night, 20);
        sViewsWithIds.put(R.id.readGoBackPage, 21);
        sViewsWithIds.put(R.id.read_setting_iv_brightness_minus, 22);
        sViewsWithIds.put(R.id.read_setting_sb_brightness, 23);
        sViewsWithIds.put(R.id.read_setting_iv_brightness_plus, 24);
        sViewsWithIds.put(R.id.read_setting_cb_brightness_auto, 25);
        sViewsWithIds.put(R.id.readNexPage, 26);
        sViewsWithIds.put(R.id.readingBookName, 27);
        sViewsWithIds.put(R.id.readingBookOrder, 28);
        sViewsWithIds.put(R.id.readCategoryRcl, 29);
        sViewsWithIds.put(R.id.read_iv_category, 30);
    }

    public ActivityReadDataBindingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one root slot plus the 30 table entries; a new table entry needs this count
        // raised, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityReadDataBindingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the slot table: slot
        // 4 holds read_abl_top_menu, so it is cast to AppBarLayout and passed first.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[29]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ListView) bindings[30]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (com.lanrerix.readapp.readmodul.widget.page.PageView) bindings[1]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.support.v7.widget.Toolbar) bindings[5]
            );
        // readDlSlide came from slot 0, the root, whose marker tag is no longer needed after
        // mapping.
        this.readDlSlide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1 flag exists and is set on every invalidation; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id is reported as handled without anything being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock is the whole pass, because there are no
        // expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
