/*
 * Keeps the activity_read_flavor views in step with a ReadFlavorVM. setViewModel and invalidateAll
 * set bits in a dirty mask and request a rebind, and changes to the view model's seletcData or
 * mReadFlavorAdapter observable fields set their own bits through onFieldChange. executeBindings
 * takes and clears the mask under the lock and reads only what the set bits require. It then
 * re-registers listeners on the current observable fields and pushes the text, the click command
 * and the RecyclerView adapter to their views. Four bits are used, as listed in the flag mapping
 * at the end.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.mymodule.adapter.ReadFlavorAdapter;
import com.lanrerix.readapp.mymodule.vm.ReadFlavorVM;

public class ActivityReadFlavorBindingImpl extends ActivityReadFlavorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar needs an id entry. The LinearLayout root is slot 0, and the
        // RecyclerView and TextView, which carry expressions, reach slots 1 and 2 through their
        // binding tags.
        sViewsWithIds.put(R.id.readFlavorEtb, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityReadFlavorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the RecyclerView, the TextView and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReadFlavorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, which updateRegistration uses for seletcData
        // and mReadFlavorAdapter.
        super(bindingComponent, root, 2
            , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and every mask in executeBindings includes it,
                // so the next pass refreshes all three bindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ReadFlavorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReadFlavorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x4 instead of overwriting, so field bits already pending are kept for the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for seletcData and 1 for
        // mReadFlavorAdapter.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeletcData((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMReadFlavorAdapter((android.databinding.ObservableField<ReadFlavorAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeletcData(android.databinding.ObservableField<java.lang.String> ViewModelSeletcData, int fieldId) {
        // ObservableField reports a set() with BR._all, so only that id marks bit 0x1; returning
        // true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReadFlavorAdapter(android.databinding.ObservableField<ReadFlavorAdapter> ViewModelMReadFlavorAdapter, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSeletcDataGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnAffirmClickAndroidViewViewOnClickListener = null;
        ReadFlavorAdapter viewModelMReadFlavorAdapterGet = null;
        com.lanrerix.readapp.mymodule.vm.ReadFlavorVM viewModel = mViewModel;
        android.databinding.ObservableField<ReadFlavorAdapter> viewModelMReadFlavorAdapter = null;
        android.databinding.ObservableField<java.lang.String> viewModelSeletcData = null;

        // 0xf covers all four bits, and each mask below adds the view model bit 0x4 and the full
        // bit 0x8 to the field's own bit. For example, if only seletcData changed, the mask is
        // 0x1: 0x1 & 0xd is nonzero, so the text updates, while 0x1 & 0xc and 0x1 & 0xe are zero,
        // so the click command and adapter are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.affirmClick
                    viewModelOnAffirmClickAndroidViewViewOnClickListener = viewModel.affirmClick;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.seletcData
                    viewModelSeletcData = viewModel.seletcData;
                }
                // Runs even when the field reference is null, so the registration in slot 0 tracks
                // whichever field the current view model holds.
                updateRegistration(0, viewModelSeletcData);

                if (viewModelSeletcData != null) {
                    // read viewModel.seletcData.get()
                    viewModelSeletcDataGet = viewModelSeletcData.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mReadFlavorAdapter
                    viewModelMReadFlavorAdapter = viewModel.mReadFlavorAdapter;
                }
                updateRegistration(1, viewModelMReadFlavorAdapter);

                if (viewModelMReadFlavorAdapter != null) {
                    // read viewModel.mReadFlavorAdapter.get()
                    viewModelMReadFlavorAdapterGet = viewModelMReadFlavorAdapter.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // viewModelSeletcDataGet stays null when the view model or its field is null, and that
            // null is passed on to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSeletcDataGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Re-applied only when the view model changes or on a full invalidation, because
            // affirmClick is a plain field with no listener.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelOnAffirmClickAndroidViewViewOnClickListener, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the adapter, or null, to CBindingAdapter.Adapter for the RecyclerView
            // whenever the adapter field or the view model changes.
            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.recyclerview, viewModelMReadFlavorAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.seletcData
        flag 1 (0x2L): viewModel.mReadFlavorAdapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
