/*
 * Keeps the guide_select_like page in step with a GuideSelectLikeVM. setViewModel, and changes to
 * the view model's observed GuideSelectLikeAdapter field, set bits in mDirtyFlags. executeBindings
 * then reads and clears those bits to push the adapter and the next command into the list and the
 * button. The constructor maps the three tagged views and calls invalidateAll, so the first pass
 * binds everything and sets a two-column grid layout. Bits are changed only under the object's
 * lock, and each pass touches only views whose bits are set.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.binding.CBindingAdapter;
import com.lanrerix.readapp.loginmodule.adapter.GuideSelectLikeAdapter;
import com.lanrerix.readapp.loginmodule.vm.GuideSelectLikeVM;
import com.flyco.roundview.RoundTextView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * GuideSelectLike0
 */
public class GuideSelectLikeBindingImpl extends GuideSelectLikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id: the root (0), the list (1) and the button (2) carry tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final RoundTextView mboundView2;

    // 0x1: viewModel.mGuideSelectLikeAdapter, 0x2: viewModel, 0x4: initial binding
    private long mDirtyFlags = -1L;

    /**
     * Takes the root of an inflated guide_select_like view; mapBindings walks it once and the
     * resulting array goes to the private constructor.
     */
    public GuideSelectLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuideSelectLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the adapter's ObservableField, id 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        // These casts throw ClassCastException if the tagged views in the layout become other
        // types.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags are cleared once the views are stored, as they were needed only for finding
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it rather than
        // mapping again.
        setRootTag(root);
        // Overwrites the -1 initial flags with 0x4 alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes every mask in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x4L;
        }
        // The pass is scheduled, not run here, so several changes before it collapse into one
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x4 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The guide pager sets its item as variable 1 and needs true back.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException; null is accepted and clears the
            // model.
            setViewModel((GuideSelectLikeVM) variable);
        }
        else {
            // Unknown ids change nothing and report false so the caller knows the variable was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuideSelectLikeVM ViewModel) {
        // Only the flag bits are guarded by the lock; this field is written outside it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the adapter field and the next command but leave
            // the layout manager alone.
            mDirtyFlags |= 0x2L;
        }
        // Notifies anything observing this binding's viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is whichever ObservableField executeBindings last registered; no other
                // index exists here.
                return onChangeViewModelMGuideSelectLikeAdapter((ObservableField<GuideSelectLikeAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMGuideSelectLikeAdapter(ObservableField<GuideSelectLikeAdapter> ViewModelMGuideSelectLikeAdapter, int fieldId) {
        // Id 0 means the field's held value changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change during this pass
            // sets new bits for the following pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideSelectLikeVM viewModel = mViewModel;
        ObservableField<GuideSelectLikeAdapter> viewModelMGuideSelectLikeAdapter = null;
        GuideSelectLikeAdapter mGuideSelectLikeAdapterGet = null;
        BindingCommand viewModelGuideLikeNextClick = null;

        // Example: setViewModel leaves 0x2, which passes 0x7 here and 0x6 below, so both values
        // are read; a field change alone leaves 0x1, which passes 0x7 but not 0x6, so the command
        // is neither read nor applied.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mGuideSelectLikeAdapter
                    viewModelMGuideSelectLikeAdapter = viewModel.mGuideSelectLikeAdapter;
                }
                // Registering a null field releases the listener on the previous view model's
                // field, so the old model can no longer mark this binding dirty.
                updateRegistration(0, viewModelMGuideSelectLikeAdapter);

                if (viewModelMGuideSelectLikeAdapter != null) {
                    // read viewModel.mGuideSelectLikeAdapter.get()
                    mGuideSelectLikeAdapterGet = viewModelMGuideSelectLikeAdapter.get();
                }
            // The command is a plain field, re-read only when the view model changes.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.GuideLikeNextClick
                        viewModelGuideLikeNextClick = viewModel.GuideLikeNextClick;
                    }
            }
        }
        // The list receives null when the model or the field is null.
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter arrives later from a Messenger message; until then it is null.
            CBindingAdapter.Adapter(this.mboundView1, mGuideSelectLikeAdapterGet);
        }
        // Bit 0x4 is set only by invalidateAll, so the two-column grid is applied once per
        // invalidation rather than on every change.
        if ((dirtyFlags & 0x4L) != 0) {

            // GuideSelectLike1
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model gives a null command; the false argument goes to CBindingAdapter
            // unchanged.
            CBindingAdapter.onClickCommand(this.mboundView2, viewModelGuideLikeNextClick, false);
        }
    }
}
