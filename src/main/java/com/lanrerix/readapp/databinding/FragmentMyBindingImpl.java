/*
 * Binds fragment_my to a MyVM. A RecyclerView gets the adapter held in mMyHomeAdapter and a linear
 * layout manager, simpleDraweeView4 gets the userInfoClick command, and textView9 shows userNike.
 * Two observables are watched, the LiveData at local field 0 and the ObservableField at local
 * field 1, and each sets its own dirty bit when it reports a change. setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings tests a separate mask for each view, so a view is
 * updated only when something it depends on may have changed.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // myTopcl and simpleDraweeView3 have ids but no expressions and take slots 4 and 5. The
        // constructor reads the root from slot 0, simpleDraweeView4 from 1, textView9 from 2 and
        // the RecyclerView from 3.
        sViewsWithIds.put(R.id.myTopcl, 4);
        sViewsWithIds.put(R.id.simpleDraweeView3, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The RecyclerView has no public field, so it is kept here for executeBindings to set its
     * adapter and layout manager.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView3;

    public FragmentMyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size for slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the mMyHomeAdapter LiveData and 1 for userNike.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.simpleDraweeView4.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. Every mask in executeBindings includes it, so setting
                // it alone rebinds every view, and it is the only bit that sets the layout
                // manager.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.vm.MyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.vm.MyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Assigned before the dirty bit 0x4 is set, so the rebind that follows reads the new
            // view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts rely on executeBindings registering slot 0 through
                // updateLiveDataRegistration and slot 1 through updateRegistration.
                return onChangeViewModelMMyHomeAdapter((android.arch.lifecycle.MutableLiveData<com.lanrerix.readapp.mymodule.adapter.MyHomeAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelUserNike((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMyHomeAdapter(android.arch.lifecycle.MutableLiveData<com.lanrerix.readapp.mymodule.adapter.MyHomeAdapter> ViewModelMMyHomeAdapter, int fieldId) {
        // Only a BR._all change sets the bit; returning true makes the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for userNike: a BR._all change sets bit 0x2 so that only the text, whose mask 0xe
     * includes that bit, is read again.
     */
    private boolean onChangeViewModelUserNike(android.databinding.ObservableField<java.lang.String> ViewModelUserNike, int fieldId) {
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
        // Reading and zeroing the flags under the lock means a change during this pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrerix.readapp.vm.MyVM viewModel = mViewModel;
        com.lanrerix.readapp.mymodule.adapter.MyHomeAdapter viewModelMMyHomeAdapterGetValue = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUserInfoClick = null;
        android.arch.lifecycle.MutableLiveData<com.lanrerix.readapp.mymodule.adapter.MyHomeAdapter> viewModelMMyHomeAdapter = null;
        java.lang.String viewModelUserNikeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserNike = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1 combined, so a new adapter value, a new view model or a full
            // invalidate reloads the adapter. A change to userNike alone (0x2) skips this block
            // and leaves the adapter as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mMyHomeAdapter
                        viewModelMMyHomeAdapter = viewModel.mMyHomeAdapter;
                    }
                    // Registering before reading getValue keeps the listener on the current
                    // LiveData; a null LiveData unregisters slot 0 and leaves the value null.
                    updateLiveDataRegistration(0, viewModelMMyHomeAdapter);

                    if (viewModelMMyHomeAdapter != null) {
                        // read viewModel.mMyHomeAdapter.getValue()
                        viewModelMMyHomeAdapterGetValue = viewModelMMyHomeAdapter.getValue();
                    }
            }
            // 0xc is 0x8 and 0x4: the click command is not observed, so only a new view model or a
            // full invalidate reads it again.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInfoClick
                        viewModelUserInfoClick = viewModel.userInfoClick;
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2 combined: the text is read again when userNike reports a
            // change, when the view model is replaced or when all is invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNike
                        viewModelUserNike = viewModel.userNike;
                    }
                    updateRegistration(1, viewModelUserNike);

                    if (viewModelUserNike != null) {
                        // read viewModel.userNike.get()
                        viewModelUserNikeGet = viewModelUserNike.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's value is null.
            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.mboundView3, viewModelMMyHomeAdapterGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the invalidate pass, which the constructor triggers, because the layout
            // manager depends on no variable.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.simpleDraweeView4, viewModelUserInfoClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setText gets null when the view model or userNike is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewModelUserNikeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mMyHomeAdapter
        flag 1 (0x2L): viewModel.userNike
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
