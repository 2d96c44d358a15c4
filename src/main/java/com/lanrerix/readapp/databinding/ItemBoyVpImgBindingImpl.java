/*
 * Binds a Fresco SimpleDraweeView inside a FrameLayout so that tapping it runs a BoyVpItemVM's
 * imgClick command. setViewModel and invalidateAll set bits in mDirtyFlags and call requestRebind,
 * which schedules executeBindings. executeBindings takes and clears those bits under the lock,
 * then reads imgClick and attaches it to the image through ViewAdapter.onClickCommand. Nothing is
 * observed, so a new command reaches the view only after another setViewModel or invalidateAll.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;

/**
 * Binds the image of one banner page: a tap runs viewModel.imgClick.
 */
public class ItemBoyVpImgBindingImpl extends ItemBoyVpImgBinding {

    /**
     * Both tables are null: the layout has no include tags and no views bound by id alone, so
     * mapBindings finds only the root and the image.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;

    public ItemBoyVpImgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the bound image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBoyVpImgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: imgClick is a plain field, read again only on setViewModel or
        // invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This queues the first bind. It replaces the all-ones start value of mDirtyFlags with
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so any bits still pending collapse into the
                // full-invalidation bit, which the 0x3 mask in executeBindings still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from a setViewModel or invalidateAll until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, which the pager adapter sets for every page. Other ids
        // return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.findmodule.vm.BoyVpItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.findmodule.vm.BoyVpItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so a pending 0x2 from invalidateAll is not lost when the view model is set
            // before the first bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setViewModel that runs
            // during the bind then sets a fresh bit and a new rebind, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrerix.readapp.findmodule.vm.BoyVpItemVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelImgClick = null;

        // 0x3 is viewModel (0x1) plus full invalidation (0x2). For example, after setViewModel the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and imgClick is read again.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.imgClick
                    viewModelImgClick = viewModel.imgClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The command goes on the image, not the root. With a null view model, null is passed
            // here.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelImgClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
