/*
 * Two-way binds the nickname EditText to viewModel.nikeName. executeBindings reads that
 * ObservableField and registers it as local field 0, so its changes reach onFieldChange and mark
 * flag 0x1; it then writes the field's value into the EditText. On a pass with flag 0x4 it also
 * installs a text watcher whose listener copies each edit back into nikeName. Setting a new view
 * model marks 0x2 and requests a rebind, which re-reads the field and moves the registration to
 * it. mDirtyFlags is guarded by synchronized(this) and swapped to zero at the start of each pass.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.mymodule.vm.AlterNickNameVM;

public class ActivityAlterNickNameBindingImpl extends ActivityAlterNickNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is looked up by id, into slot 2; slot 0 is the root and slot 1 the
        // EditText, giving the count 3 passed to mapBindings.
        sViewsWithIds.put(R.id.alterNickNameEtb, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs on each text change once installed; with no view model or a null nikeName the edit is
     * not stored anywhere.
     */
    private InverseBindingListener alterNickNameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nikeName.get()
            //         is viewModel.nikeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(alterNickNameEt);
            // localize variables for thread safety
            // viewModel
            AlterNickNameVM viewModel = mViewModel;
            // viewModel.nikeName
            android.databinding.ObservableField<java.lang.String> viewModelNikeName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nikeName != null
            boolean viewModelJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNikeName = viewModel.nikeName;

                viewModelJavaLangObjectNull1 = (viewModelNikeName) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModelNikeName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * -1 sets every bit, so all flags start out dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityAlterNickNameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAlterNickNameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the nikeName ObservableField, registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.lanrerix.readapp.widget.EasyTitleBar) bindings[2]
            );
        this.alterNickNameEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag that installs the text watcher; it is set only here, and since
                // 0x4 also falls within the 0x7 mask, the same pass rewrites the text.
                mDirtyFlags = 0x4L;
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
            setViewModel((AlterNickNameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AlterNickNameVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks the view model itself as changed, which triggers a full re-read in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the nikeName registration made in executeBindings.
                return onChangeViewModelNikeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNikeName(android.databinding.ObservableField<java.lang.String> ViewModelNikeName, int fieldId) {
        // ObservableField.set reports BR._all, so each set on nikeName marks flag 0x1; other field
        // ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNikeNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNikeName = null;
        com.lanrerix.readapp.mymodule.vm.AlterNickNameVM viewModel = mViewModel;

        // 0x7 covers all three flags. Example: an edit sets nikeName, which marks 0x1, so this
        // pass re-reads the field and rewrites the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nikeName
                    viewModelNikeName = viewModel.nikeName;
                }
                // A null view model or field registers null in slot 0, dropping the listener on
                // any earlier field; a new field replaces the old registration.
                updateRegistration(0, viewModelNikeName);


                if (viewModelNikeName != null) {
                    // read viewModel.nikeName.get()
                    viewModelNikeNameGet = viewModelNikeName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so echoing an edit back into the EditText does not loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.alterNickNameEt, viewModelNikeNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher takes only the inverse listener; the three per-event callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.alterNickNameEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, alterNickNameEtandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nikeName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
