/*
 * Keeps UserInfoVM's three observable fields in step with the profile views through one bit set,
 * mDirtyFlags. The constructor maps the layout's views into slots and calls invalidateAll.
 * setViewModel, onFieldChange and invalidateAll only set bits and schedule a rebind.
 * executeBindings then takes and clears the bits under the lock, re-reads and re-registers each
 * field whose own bit, the view-model bit or the full bit is set, and pushes two texts, five click
 * commands and one visibility onto the views. The click commands are plain fields, so they are
 * bound only when the view model is replaced or everything is invalidated.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;

/**
 * Binds a UserInfoVM to the profile screen: nickname and sex texts, four row clicks, and the
 * logout button, which isUserType hides for system-registered users.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by a binding tag, each with the slot it takes in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression take slots 8 and 9. Tagged views fill
        // slots 0–7.
        sViewsWithIds = new android.util.SparseIntArray();
        // Title bar, handed to the base class as its first view argument.
        sViewsWithIds.put(R.id.userInfoEtb, 8);
        // Head image, handed to the base class as its second view argument.
        sViewsWithIds.put(R.id.userInfoHeadImg, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header row; clicking it runs viewModel.headClick.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    /**
     * Nickname row; clicking it runs alterNikeNameClick.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView2;
    /**
     * Shows viewModel.nikeName.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Sex row; clicking it runs sexClick.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView4;
    /**
     * Shows viewModel.sexStr.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Clicking it runs copyTextClick.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView6;
    /**
     * Logout button: it runs logoutClick and takes its visibility from isUserType.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    /* flag mapping
        flag 0 (0x1L): viewModel.nikeName
        flag 1 (0x2L): viewModel.sexStr
        flag 2 (0x4L): viewModel.isUserType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's view tree and fills the array, placing tagged views by their
     * tag number and the two id views by sViewsWithIds.
     */
    public ActivityUserInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below rely on the view types in the layout; if a layout edit changes one of them,
     * that cast throws ClassCastException.
     */
    private ActivityUserInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: nikeName is slot 0, sexStr slot 1 and isUserType slot 2.
        super(bindingComponent, root, 3
            , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; each bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.constraint.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.constraint.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil looks it up.
        setRootTag(root);
        // Sets flag 0x10 so the first pass runs every branch even before a view model is set. With
        // no view model, the texts become null, the logout button becomes VISIBLE and every row
        // gets a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Listener callbacks write the flags and executeBindings reads them, so every access holds
        // this lock.
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask below, so a full invalidate refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel (1) is accepted; BR._all or any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Null is accepted; any object that is not a UserInfoVM throws ClassCastException
            // here.
            setViewModel((com.lanrerix.readapp.mymodule.vm.UserInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.mymodule.vm.UserInfoVM ViewModel) {
        // The model is stored before the flag is set, so the pass that the flag triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) makes all three fields and all commands be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns true only when a bit was set, which asks the base class for a rebind; a false return
     * leaves the flags as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets flag 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNikeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSexStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsUserType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Slots outside 0–2 are never registered by this class, so they are ignored.
        return false;
    }
    /**
     * Reacts only to BR._all (0), the id that ObservableField.set reports; any other property id
     * sets no bit and returns false.
     */
    private boolean onChangeViewModelNikeName(android.databinding.ObservableField<java.lang.String> ViewModelNikeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for sexStr, which sets bit 0x2.
     */
    private boolean onChangeViewModelSexStr(android.databinding.ObservableField<java.lang.String> ViewModelSexStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for isUserType, which sets bit 0x4.
     */
    private boolean onChangeViewModelIsUserType(android.databinding.ObservableField<java.lang.Integer> ViewModelIsUserType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below is guarded by a mask of the bits that can change its values. A skipped
     * block leaves its locals null or 0, but the view write that uses them is skipped by the same
     * mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a change that arrives during
            // this pass sets a new bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lanrerix.readapp.mymodule.vm.UserInfoVM viewModel = mViewModel;
        // viewModel.nikeName
        android.databinding.ObservableField<java.lang.String> viewModelNikeName = null;
        // viewModel.nikeName.get()
        java.lang.String viewModelNikeNameGet = null;
        // viewModel.sexStr
        android.databinding.ObservableField<java.lang.String> viewModelSexStr = null;
        // viewModel.sexStr.get()
        java.lang.String viewModelSexStrGet = null;
        // viewModel.isUserType
        android.databinding.ObservableField<java.lang.Integer> viewModelIsUserType = null;
        // viewModel.isUserType.get()
        java.lang.Integer viewModelIsUserTypeGet = null;
        // safeUnbox(viewModel.isUserType.get())
        int viewModelIsUserTypeGetInt = 0;
        // viewModel.headClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelHeadClick = null;
        // viewModel.alterNikeNameClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAlterNikeNameClick = null;
        // viewModel.sexClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSexClick = null;
        // viewModel.copyTextClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCopyTextClick = null;
        // viewModel.logoutClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogoutClick = null;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 (nikeName changed), 0x8 (new viewModel) or 0x10 (full invalidate).
            if ((dirtyFlags & 0x19L) != 0) {

                    // With no view model the field stays null, so the nickname text below becomes
                    // null.
                    if (viewModel != null) {
                        // read viewModel.nikeName
                        viewModelNikeName = viewModel.nikeName;
                    }
                    // Points slot 0 at the current field and drops the listener on any field of a
                    // previous view model; passing null only unregisters.
                    updateRegistration(0, viewModelNikeName);


                    if (viewModelNikeName != null) {
                        // read viewModel.nikeName.get()
                        viewModelNikeNameGet = viewModelNikeName.get();
                    }
            }
            // 0x1a is sexStr (0x2), a new viewModel (0x8) or a full refresh (0x10). Example: after
            // only sexStr.set(), dirtyFlags is 0x2; 0x2 & 0x19 is 0 and 0x2 & 0x1c is 0, so only
            // this block and the sex text run.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexStr
                        viewModelSexStr = viewModel.sexStr;
                    }
                    updateRegistration(1, viewModelSexStr);


                    if (viewModelSexStr != null) {
                        // read viewModel.sexStr.get()
                        viewModelSexStrGet = viewModelSexStr.get();
                    }
            }
            // 0x1c is isUserType (0x4), a new viewModel (0x8) or a full refresh (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUserType
                        viewModelIsUserType = viewModel.isUserType;
                    }
                    // Registered even when the field is null, so a later view model's field
                    // replaces this registration.
                    updateRegistration(2, viewModelIsUserType);


                    if (viewModelIsUserType != null) {
                        // read viewModel.isUserType.get()
                        viewModelIsUserTypeGet = viewModelIsUserType.get();
                    }


                    // An unset isUserType unboxes to 0, View.VISIBLE.
                    viewModelIsUserTypeGetInt = android.databinding.ViewDataBinding.safeUnbox(viewModelIsUserTypeGet);
            }
            // 0x18 means a new viewModel or a full invalidate. The commands are not observable, so
            // nothing else refreshes them.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With no view model, all five commands stay null and are passed to the click
                    // adapter as null.
                    if (viewModel != null) {
                        // read viewModel.headClick
                        viewModelHeadClick = viewModel.headClick;
                        // read viewModel.alterNikeNameClick
                        viewModelAlterNikeNameClick = viewModel.alterNikeNameClick;
                        // read viewModel.sexClick
                        viewModelSexClick = viewModel.sexClick;
                        // read viewModel.copyTextClick
                        viewModelCopyTextClick = viewModel.copyTextClick;
                        // read viewModel.logoutClick
                        viewModelLogoutClick = viewModel.logoutClick;
                    }
            }
        }
        // A change to any of the three observed fields on its own never rebinds the clicks.
        if ((dirtyFlags & 0x18L) != 0) {

            // Four of the clicks go on the container rows rather than on the text views inside
            // them; the logout button at mboundView7 is bound directly.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelHeadClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelAlterNikeNameClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSexClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelCopyTextClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelLogoutClick, false);
        }
        // Uses the same mask as the read block (0x19), so the text is written only when its value
        // was just refreshed.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNikeNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSexStrGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // isUserType is used as the visibility value itself, so the view model must store a
            // View constant such as View.VISIBLE (0) or View.GONE (8).
            this.mboundView7.setVisibility(viewModelIsUserTypeGetInt);
        }
    }
}
