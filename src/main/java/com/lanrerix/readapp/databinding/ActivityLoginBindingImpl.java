/*
 * Connects the login layout's views to a LoginVM. Two EditTexts mirror phoneContent and
 * verificationCode in both directions. A RoundTextView shows verificationCountDown and is
 * clickable according to isVerificationClick. Clicks and checkbox changes are forwarded to the
 * view model's BindingCommands. setViewModel, invalidateAll and the onChange handlers reached
 * through onFieldChange record changes as bits in mDirtyFlags; requestRebind then leads to
 * executeBindings, which takes and clears those bits under the lock and updates only the views
 * whose bits are set. executeBindings also registers each observable field under local ids 0 to 3,
 * so that later changes to it come back through onFieldChange.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, for views that have an id but no binding
        // expression; slots 8, 9 and 10 must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LoginEtb, 8);
        sViewsWithIds.put(R.id.loginProtocolTv, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows phoneContent and writes typed text back to it through
     * mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Shows verificationCode and writes typed text back to it through
     * mboundView2androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Shows verificationCountDown, takes its clickable state from isVerificationClick and runs
     * getVerification when clicked.
     */
    @NonNull
    private final com.flyco.roundview.RoundTextView mboundView3;
    /**
     * Its checked changes go to the ProtocolCB command.
     */
    @NonNull
    private final android.widget.CheckBox mboundView4;
    /**
     * Runs loginClick when clicked.
     */
    @NonNull
    private final com.flyco.roundview.RoundTextView mboundView5;
    /**
     * Runs qqLoginClick when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Runs weChatLoginClick when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on mboundView1, after each text
        // change. Does nothing if the view model or its phoneContent field is null, so no text is
        // lost to an exception.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneContent.get()
            //         is viewModel.phoneContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lanrerix.readapp.loginmodule.vm.LoginVM viewModel = mViewModel;
            // viewModel.phoneContent != null
            boolean viewModelPhoneContentJavaLangObjectNull = false;
            // viewModel.phoneContent
            android.databinding.ObservableField<java.lang.String> viewModelPhoneContent = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneContent = viewModel.phoneContent;

                viewModelPhoneContentJavaLangObjectNull = (viewModelPhoneContent) != (null);
                if (viewModelPhoneContentJavaLangObjectNull) {




                    // set notifies the field's callbacks, so onFieldChange case 1 marks bit 0x2
                    // and a rebind follows.
                    viewModelPhoneContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same as the phone listener, but for mboundView2 and viewModel.verificationCode. A
        // successful set comes back as bit 0x4 through onFieldChange case 2.
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.get()
            //         is viewModel.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lanrerix.readapp.loginmodule.vm.LoginVM viewModel = mViewModel;
            // viewModel.verificationCode
            android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVerificationCode = viewModel.verificationCode;

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {

                    viewModelVerificationCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };



    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an 11-slot array: slots 0 to 7 hold the views that
        // carry expressions, and slots 8 to 10 come from sViewsWithIds. The size must exceed the
        // highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding tracks, matching local ids 0 to 3 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[8]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.flyco.roundview.RoundTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.flyco.roundview.RoundTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first executeBindings, which fills every view from the current view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough to run every update block, because each mask in
                // executeBindings (0x30, 0x31, 0x32, 0x34, 0x38) contains it. It is also the only
                // bit that installs the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout. Any other id returns false and leaves the
        // binding unchanged. A non-null value that is not a LoginVM fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.loginmodule.vm.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.loginmodule.vm.LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so a new or null view model makes executeBindings
            // re-read all fields and commands. A null view model yields null texts, no commands
            // and a non-clickable code button.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that its viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that field. A true result tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerificationCountDown((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVerificationClick((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the countdown bit 0x1. Other property ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModelVerificationCountDown(android.databinding.ObservableField<java.lang.String> ViewModelVerificationCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for phoneContent when the whole field changed.
     */
    private boolean onChangeViewModelPhoneContent(android.databinding.ObservableField<java.lang.String> ViewModelPhoneContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for verificationCode when the whole field changed.
     */
    private boolean onChangeViewModelVerificationCode(android.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for isVerificationClick when the whole field changed.
     */
    private boolean onChangeViewModelIsVerificationClick(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerificationClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerificationCountDownGet = null;
        com.lanrerix.readapp.loginmodule.vm.LoginVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand bindingCommandVerificationCommand_1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand bindingCommandLoginClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneContent = null;
        java.lang.String viewModelPhoneContentGet = null;
        java.lang.String viewModelVerificationCodeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVerificationClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand bindingCommandProtocolCB = null;
        java.lang.Boolean viewModelIsVerificationClickGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand bindingCommandWeChatLoginClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand bindingCommandQqLoginClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerificationCountDown = null;
        boolean viewModelIsVerificationClickGetBoolean = false;

        // 0x3f covers all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {



                // The commands are plain fields, not observables, so they are re-read only when
                // the view model is replaced (0x10) or everything is invalidated (0x20).
                if ((dirtyFlags & 0x30L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loginClick
                            bindingCommandLoginClick = viewModel.loginClick;
                            // read viewModel.getVerification
                            bindingCommandVerificationCommand_1 = viewModel.getVerification;
                            // read viewModel.weChatLoginClick
                            bindingCommandWeChatLoginClick = viewModel.weChatLoginClick;
                            // read viewModel.ProtocolCB
                            bindingCommandProtocolCB = viewModel.ProtocolCB;
                            // read viewModel.qqLoginClick
                            bindingCommandQqLoginClick = viewModel.qqLoginClick;
                        }
                }
                // 0x31 is the countdown bit plus 0x10 and 0x20. If only the countdown changed,
                // dirtyFlags is 0x1: this block runs, and the 0x32, 0x34 and 0x38 blocks skip.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.verificationCountDown
                            viewModelVerificationCountDown = viewModel.verificationCountDown;
                        }
                    // Moves local id 0 onto the current field, dropping the old one. A null field
                    // leaves id 0 unregistered.
                    updateRegistration(0, viewModelVerificationCountDown);


                    if (viewModelVerificationCountDown != null) {
                        // read viewModel.verificationCountDown.get()
                        viewModelVerificationCountDownGet = viewModelVerificationCountDown.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneContent
                            viewModelPhoneContent = viewModel.phoneContent;
                        }
                    // Registers phoneContent as local id 1, so typed or set values come back as
                    // bit 0x2.
                    updateRegistration(1, viewModelPhoneContent);


                    if (viewModelPhoneContent != null) {
                        // read viewModel.phoneContent.get()
                        viewModelPhoneContentGet = viewModelPhoneContent.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.verificationCode
                            viewModelVerificationCode = viewModel.verificationCode;
                        }
                    // Registers verificationCode as local id 2.
                    updateRegistration(2, viewModelVerificationCode);


                    if (viewModelVerificationCode != null) {
                        // read viewModel.verificationCode.get()
                        viewModelVerificationCodeGet = viewModelVerificationCode.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isVerificationClick
                            viewModelIsVerificationClick = viewModel.isVerificationClick;
                        }
                    // Registers isVerificationClick as local id 3.
                    updateRegistration(3, viewModelIsVerificationClick);


                    if (viewModelIsVerificationClick != null) {
                        // read viewModel.isVerificationClick.get()
                        viewModelIsVerificationClickGet = viewModelIsVerificationClick.get();
                    }


                        // read safeUnbox(viewModel.isVerificationClick.get())
                        viewModelIsVerificationClickGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVerificationClickGet);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Also runs after the phone listener writes typed text into phoneContent, since that
            // sets bit 0x2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneContentGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only bit 0x20 installs the watchers, so setViewModel does not reinstall them. The
            // listeners read mViewModel when they fire, so they follow a replaced view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)(null), (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(null), (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)(null), mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)(null), (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(null), (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)(null), mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // When false, clicks on the code button are not accepted.
            this.mboundView3.setClickable(viewModelIsVerificationClickGetBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVerificationCountDownGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The code button's click command is set here; its text and clickable state are set
            // under 0x31 and 0x38.
            com.lanrerix.readapp.binding.CBindingAdapter.onClickCommand(this.mboundView3, bindingCommandVerificationCommand_1, false);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mboundView4, bindingCommandProtocolCB);
            com.lanrerix.readapp.binding.CBindingAdapter.onClickCommand(this.mboundView5, bindingCommandLoginClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, bindingCommandQqLoginClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, bindingCommandWeChatLoginClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verificationCountDown
        flag 1 (0x2L): viewModel.phoneContent
        flag 2 (0x4L): viewModel.verificationCode
        flag 3 (0x8L): viewModel.isVerificationClick
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
