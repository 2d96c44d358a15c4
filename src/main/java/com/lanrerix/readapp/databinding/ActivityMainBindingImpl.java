/*
 * Connects the activity_main layout to a MainVM. The delete TextView shows deleteNum, takes its
 * visibility from isShowDeleteTv and runs deleteClick. The bottom container takes its visibility
 * from isShowPageBottom. setViewModel, invalidateAll and the handlers reached through
 * onFieldChange set bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, re-registers the three observables under local ids 0 to 2, and updates only the views
 * whose masks match. Everything here is one-way: no view writes back to the view model.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.MainVM;
import com.lanrerix.readapp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id alone, in slots 3 and 4; they carry no expressions.
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.pager_bottom_tab, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 to 2 for the views with expressions and 3 to 4 for the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields match the ids 0 to 2 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout) bindings[2]
            , (me.majiajie.pagerbottomtabstrip.PageBottomTabLayout) bindings[4]
            );
        // These two views carry expressions and sit in slots 1 and 2, so their lookup tags are
        // cleared.
        this.booRackDelete.setTag(null);
        this.mainBottomQmu.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings (0x18, 0x19, 0x1a, 0x1c) contains 0x10, so this one
                // bit forces every view update.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            // Any id other than BR.viewModel returns false and changes nothing.
            setViewModel((MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every read mask, so replacing the view model re-reads all three
            // observables and the deleteClick command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateRegistration: 0 is deleteNum, 1 is isShowPageBottom and 2 is
        // isShowDeleteTv.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowPageBottom((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowDeleteTv((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleteNum(android.databinding.ObservableField<java.lang.String> ViewModelDeleteNum, int fieldId) {
        // Only BR._all marks bit 0x1; other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPageBottom(android.databinding.ObservableInt ViewModelIsShowPageBottom, int fieldId) {
        // Marks bit 0x2 when isShowPageBottom changes as a whole.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDeleteTv(android.databinding.ObservableInt ViewModelIsShowDeleteTv, int fieldId) {
        // Marks bit 0x4 when isShowDeleteTv changes as a whole.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so a change that arrives during the pass schedules a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeleteNumGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeleteClick = null;
        int viewModelIsShowDeleteTvGet = 0;
        com.lanrerix.readapp.MainVM viewModel = mViewModel;
        int viewModelIsShowPageBottomGet = 0;
        android.databinding.ObservableInt viewModelIsShowPageBottom = null;
        android.databinding.ObservableInt viewModelIsShowDeleteTv = null;
        android.databinding.ObservableField<java.lang.String> viewModelDeleteNum = null;

        // 0x1f spans all five bits; with none set, nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is the deleteNum bit 0x1 plus 0x8 and 0x10. A change to deleteNum alone
                // gives 0x1, so only this block and its setText run.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deleteNum
                            viewModelDeleteNum = viewModel.deleteNum;
                        }
                    // Moves local id 0 onto the current deleteNum, or leaves it unregistered when
                    // the field is null.
                    updateRegistration(0, viewModelDeleteNum);


                    if (viewModelDeleteNum != null) {
                        // read viewModel.deleteNum.get()
                        viewModelDeleteNumGet = viewModelDeleteNum.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowPageBottom
                            viewModelIsShowPageBottom = viewModel.isShowPageBottom;
                        }
                    updateRegistration(1, viewModelIsShowPageBottom);


                    if (viewModelIsShowPageBottom != null) {
                        // read viewModel.isShowPageBottom.get()
                        viewModelIsShowPageBottomGet = viewModelIsShowPageBottom.get();
                    }
                }
                // deleteClick is a plain field, so it is read only when the view model is replaced
                // or everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.deleteClick
                            viewModelDeleteClick = viewModel.deleteClick;
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowDeleteTv
                            viewModelIsShowDeleteTv = viewModel.isShowDeleteTv;
                        }
                    updateRegistration(2, viewModelIsShowDeleteTv);


                    // Without a view model or field, this value stays 0, which is View.VISIBLE.
                    if (viewModelIsShowDeleteTv != null) {
                        // read viewModel.isShowDeleteTv.get()
                        viewModelIsShowDeleteTvGet = viewModelIsShowDeleteTv.get();
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.booRackDelete, viewModelDeleteNumGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The int goes straight to setVisibility, so isShowDeleteTv must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.booRackDelete.setVisibility(viewModelIsShowDeleteTvGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.booRackDelete, viewModelDeleteClick, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // As with the delete text, isShowPageBottom holds a visibility constant; a missing
            // view model or field leaves it 0, showing the bottom container.
            this.mainBottomQmu.setVisibility(viewModelIsShowPageBottomGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deleteNum
        flag 1 (0x2L): viewModel.isShowPageBottom
        flag 2 (0x4L): viewModel.isShowDeleteTv
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
