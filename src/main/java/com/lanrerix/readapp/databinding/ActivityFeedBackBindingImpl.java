/*
 * Binds the feedback screen's views to a FeedBackVM. Three observable strings feed two EditTexts
 * and a TextView, and the view model's two commands drive a text-change listener and a click
 * handler. Text typed into the two EditTexts flows back into those strings. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and ask for a rebind, and executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Bit 0x10 marks
 * a full refresh, 0x8 a new view model, and 0x1, 0x2 and 0x4 a change inside edContent, fontCount
 * and inputPhone.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.binding.CBindingAdapter;
import com.lanrerix.readapp.mymodule.vm.FeedBackVM;
import com.lanrerix.readapp.widget.EasyTitleBar;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.flyco.roundview.RoundTextView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each number is the view's
        // slot in the bindings array, so the numbers must stay in step with the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedBackEtb, 5);
        sViewsWithIds.put(R.id.feedBackQrCodeRl, 6);
        sViewsWithIds.put(R.id.feedBackQrCode, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final RoundTextView mboundView4;

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 to 4 hold the bound views kept as mboundView fields, and 5
        // to 7 hold the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is how many observable fields this binding may listen to, matching the local field
        // ids 0, 1 and 2 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (EasyTitleBar) bindings[5]
            , (ImageView) bindings[7]
            , (QMUILinearLayout) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RoundTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This starts the first pass, and because invalidateAll overwrites the all-ones initial
        // flag value with 0x10, the first executeBindings runs every block, including the one that
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings includes that bit.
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
        // Only the viewModel variable is known here; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((FeedBackVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedBackVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except the 0x10 one, so a new view model re-reads all three
            // strings and both commands but does not reattach the text watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateRegistration in executeBindings: 0 for
        // edContent, 1 for fontCount and 2 for inputPhone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEdContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFontCount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEdContent(ObservableField<String> ViewModelEdContent, int fieldId) {
        // ObservableField reports its own value change with BR._all, so only that id marks the
        // field dirty; returning true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFontCount(ObservableField<String> ViewModelFontCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPhone(ObservableField<String> ViewModelInputPhone, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits, and the next pass picks it up instead of
            // losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelInputPhoneGet = null;
        String viewModelEdContentGet = null;
        String viewModelFontCountGet = null;
        FeedBackVM viewModel = mViewModel;
        ObservableField<String> viewModelEdContent = null;
        ObservableField<String> viewModelFontCount = null;
        ObservableField<String> viewModelInputPhone = null;
        BindingCommand viewModelSubmitClick = null;
        BindingCommand<String> viewModelEdChangeListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means a full refresh, a new view model or an edContent change; for example, a
            // fontCount change alone gives dirty 0x2, which fails this test and passes only the
            // 0x1a test.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.edContent : null
                    viewModelEdContent = (viewModel != null) ? viewModel.edContent : null;
                    // This re-registers slot 0 on the current field, so a replaced view model's
                    // old field no longer drives this binding; with a null view model the slot is
                    // registered with null.
                    updateRegistration(0, viewModelEdContent);


                    if (viewModelEdContent != null) {
                        // read viewModel.edContent.get()
                        viewModelEdContentGet = viewModelEdContent.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.fontCount : null
                    viewModelFontCount = (viewModel != null) ? viewModel.fontCount : null;
                    updateRegistration(1, viewModelFontCount);


                    if (viewModelFontCount != null) {
                        // read viewModel.fontCount.get()
                        viewModelFontCountGet = viewModelFontCount.get();
                    }
            }
                // The commands are plain fields rather than observables, so they are re-read only
                // on a full refresh or a new view model.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.submitClick
                                viewModelSubmitClick = viewModel.submitClick;
                                // read viewModel.edChangeListener
                                viewModelEdChangeListener = viewModel.edChangeListener;
                        }
                }

            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.inputPhone : null
                    viewModelInputPhone = (viewModel != null) ? viewModel.inputPhone : null;
                    updateRegistration(2, viewModelInputPhone);


                    if (viewModelInputPhone != null) {
                        // read viewModel.inputPhone.get()
                        viewModelInputPhoneGet = viewModelInputPhone.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelEdContentGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both handlers are set again whenever the view model changes, so they always use the
            // current view model's commands, or get null when there is no view model.
            ViewAdapter.addTextChangedListener(this.mboundView1, viewModelEdChangeListener);
            CBindingAdapter.onClickCommand(this.mboundView4, viewModelSubmitClick, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers carry only the after-change inverse listeners, which are fields of this
            // binding and do not depend on the view model, so they are attached only under bit
            // 0x10.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelFontCountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelInputPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/**
	 * This copies text typed into the first EditText back into the current view model's edContent,
	 * and does nothing if the view model or that field is null; mViewModel is read once so the
	 * checks and the write use the same object.
	 */
	private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.edContent.get()
			//         is viewModel.edContent.set((java.lang.String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelEdContentJavaLangObjectNull = false;
			// viewModel.edContent != null
			boolean viewModelEdContentJavaLangObjectNull1 = false;
			// viewModel.edContent
			ObservableField<String> viewModelEdContent = null;
			// viewModel
			FeedBackVM viewModel = mViewModel;



			viewModelEdContentJavaLangObjectNull = (viewModel) != (null);
			if (viewModelEdContentJavaLangObjectNull) {


				viewModelEdContent = viewModel.edContent;

				viewModelEdContentJavaLangObjectNull1 = (viewModelEdContent) != (null);
				if (viewModelEdContentJavaLangObjectNull1) {




					viewModelEdContent.set(((String) (callbackArg_0)));
				}
			}
		}
	};
	/**
	 * The second EditText follows the same path into inputPhone; when the set changes the value,
	 * onChangeViewModelInputPhone marks bit 0x4 for the next pass.
	 */
	private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.inputPhone.get()
			//         is viewModel.inputPhone.set((java.lang.String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.inputPhone != null
			boolean viewModelInputPhoneJavaLangObjectNull = false;
			// viewModel.inputPhone
			ObservableField<String> viewModelInputPhone = null;
			// viewModel
			FeedBackVM viewModel = mViewModel;



			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelInputPhone = viewModel.inputPhone;

				viewModelInputPhoneJavaLangObjectNull = (viewModelInputPhone) != (null);
				if (viewModelInputPhoneJavaLangObjectNull) {




					viewModelInputPhone.set(((String) (callbackArg_0)));
				}
			}
		}
	};
}
