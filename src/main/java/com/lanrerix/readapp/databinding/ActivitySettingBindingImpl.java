/*
 * Binds a settings screen's views to a SettingVM. The cacheTv and isUpdataTip ObservableFields are
 * watched under local ids 0 and 1. Their callbacks, setViewModel (0x4) and invalidateAll (0x8)
 * only set bits in mDirtyFlags. executeBindings then reads those bits to update two text views and
 * four click targets. Construction maps 14 slots, hands the id-only views to the base class, and
 * triggers a first full pass.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingEtb, 7);
        sViewsWithIds.put(R.id.itemMyHomeTitle, 8);
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.itemMyHomeLineSlender, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.imageView6, 12);
        sViewsWithIds.put(R.id.textView6, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView3;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /* flag mapping
        flag 0 (0x1L): viewModel.cacheTv
        flag 1 (0x2L): viewModel.isUpdataTip
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts at -1L, but invalidateAll at the end of construction overwrites it with
     * 0x8.
     */
    public ActivitySettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two watched fields. userInfoLogout comes from slot 6, a bound view,
        // unlike the other base-class views in slots 7 to 13.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.constraint.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // userInfoLogout is bound, so its tag is cleared like the private views.
        this.userInfoLogout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits inside every mask (0xd, 0xc, 0xe), so this single bit makes the next
                // pass run every section.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.mymodule.vm.SettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.mymodule.vm.SettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a new model gives dirtyFlags 0x4. That bit falls inside 0xd, 0xc and 0xe,
            // so both text fields and all four commands are re-read and re-applied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration for cacheTv and isUpdataTip.
        // Other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheTv((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsUpdataTip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCacheTv(android.databinding.ObservableField<java.lang.String> ViewModelCacheTv, int fieldId) {
        // Only BR._all counts. Returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdataTip(android.databinding.ObservableField<java.lang.String> ViewModelIsUpdataTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so a change that arrives during the pass raises bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lanrerix.readapp.mymodule.vm.SettingVM viewModel = mViewModel;
        // viewModel.isUpdataTip
        android.databinding.ObservableField<java.lang.String> viewModelIsUpdataTip = null;
        // viewModel.cacheTv
        android.databinding.ObservableField<java.lang.String> viewModelCacheTv = null;
        // viewModel.cacheTv.get()
        java.lang.String viewModelCacheTvGet = null;
        // viewModel.logoutClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogoutClick = null;
        // viewModel.checkUpdateClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCheckUpdateClick = null;
        // viewModel.aboutClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAboutClick = null;
        // viewModel.clearCacheClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearCacheClick = null;
        // viewModel.isUpdataTip.get()
        java.lang.String viewModelIsUpdataTipGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is cacheTv (0x1), the model (0x4) and full invalidate (0x8). Example:
            // cacheTv.set raises only 0x1, so this block and the mboundView2 setText run and the
            // other sections are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheTv
                        viewModelCacheTv = viewModel.cacheTv;
                    }
                    // Moves the slot 0 listener to the current cacheTv instance, or only drops the
                    // old one when the model or field is null.
                    updateRegistration(0, viewModelCacheTv);


                    if (viewModelCacheTv != null) {
                        // read viewModel.cacheTv.get()
                        viewModelCacheTvGet = viewModelCacheTv.get();
                    }
            }
            // 0xc has no field bit because the commands are plain fields that are never observed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoutClick
                        viewModelLogoutClick = viewModel.logoutClick;
                        // read viewModel.clearCacheClick
                        viewModelClearCacheClick = viewModel.clearCacheClick;
                        // read viewModel.aboutClick
                        viewModelAboutClick = viewModel.aboutClick;
                        // read viewModel.checkUpdateClick
                        viewModelCheckUpdateClick = viewModel.checkUpdateClick;
                    }

            }
            // 0xe is isUpdataTip (0x2), the model and full invalidate. isUpdataTip.set alone runs
            // only this read and the mboundView5 update.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUpdataTip
                        viewModelIsUpdataTip = viewModel.isUpdataTip;
                    }
                    updateRegistration(1, viewModelIsUpdataTip);


                    if (viewModelIsUpdataTip != null) {
                        // read viewModel.isUpdataTip.get()
                        viewModelIsUpdataTipGet = viewModelIsUpdataTip.get();
                    }
            }
        }
        // Clear-cache click goes to mboundView1, about to mboundView3, check-update to
        // mboundView4, and logout to userInfoLogout. With a null model each view gets a null
        // command.
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelClearCacheClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelAboutClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelCheckUpdateClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.userInfoLogout, viewModelLogoutClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView2 shows cacheTv's value, or null when the model or field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCacheTvGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView5 shows isUpdataTip's value, with the same null case.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelIsUpdataTipGet);
        }
    }
}
