/*
 * Follows a single observable field, the view model's bottomAdapter, with three bits in
 * mDirtyFlags: 0x1 when the field is set, 0x2 when the view model is replaced and 0x4 for a full
 * refresh. Setters only mark bits and request a rebind. executeBindings copies the bits and zeroes
 * them under the lock. If any bit was set, it re-registers the field in slot 0 and gives its value
 * to CBindingAdapter.Adapter for boutiqueRcl.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.findmodule.adapter.BoutiqueBottomAdapter;

/**
 * Binds the section list of fragment_boy to viewModel.bottomAdapter.
 * The bit map of mDirtyFlags is listed at the end of the class.
 */
public class FragmentBoyBindingImpl extends FragmentBoyBinding {

    /**
     * No included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed; the list's binding tag puts it in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBoyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the bound list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The RecyclerView in bindings[1] becomes the base class's boutiqueRcl, which the next line
     * relies on.
     */
    private FragmentBoyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the adapter (0).
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // Drops the tag mapBindings used to locate the list.
        this.boutiqueRcl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the list is bound on the first pass even if no view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-refresh bit alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled; other ids return false with nothing changed.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Null is allowed; a value that is not a BoyVM throws ClassCastException.
            setViewModel((com.lanrerix.readapp.findmodule.vm.BoyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.findmodule.vm.BoyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass take bottomAdapter from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single registered field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomAdapter((android.databinding.ObservableField<BoutiqueBottomAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomAdapter(android.databinding.ObservableField<BoutiqueBottomAdapter> ViewModelBottomAdapter, int fieldId) {
        // The BR._all id from ObservableField.set sets bit 0x1; other ids set nothing and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under the lock, so a change arriving during the pass triggers one more
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<BoutiqueBottomAdapter> viewModelBottomAdapter = null;
        com.lanrerix.readapp.findmodule.adapter.BoutiqueBottomAdapter viewModelBottomAdapterGet = null;
        com.lanrerix.readapp.findmodule.vm.BoyVM viewModel = mViewModel;

        // 0x7 = adapter (0x1) | viewModel (0x2) | initial (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                // If no view model is set, the field and its value stay null.
                if (viewModel != null) {
                    // read viewModel.bottomAdapter
                    viewModelBottomAdapter = viewModel.bottomAdapter;
                }
                // The field is registered before get(), so a later set() is observed.
                updateRegistration(0, viewModelBottomAdapter);

                if (viewModelBottomAdapter != null) {
                    // read viewModel.bottomAdapter.get()
                    viewModelBottomAdapterGet = viewModelBottomAdapter.get();
                }
        }
        // Same mask as the read block, so the adapter handed on always comes from that read.
        if ((dirtyFlags & 0x7L) != 0) {

            // A null adapter keeps the list's current one.
            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.boutiqueRcl, viewModelBottomAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomAdapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
