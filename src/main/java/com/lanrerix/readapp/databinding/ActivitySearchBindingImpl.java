/*
 * Binds a search screen's views to a SearchVM and keeps them in step with it. The constructor
 * gathers the layout's views into a 14-slot array through mapBindings, stores them, and calls
 * invalidateAll, which schedules the first executeBindings pass. Five ObservableFields of the view
 * model are watched under local ids 0 to 4. Their change callbacks, setViewModel and invalidateAll
 * only set bits in mDirtyFlags under a lock, and executeBindings later consumes those bits to
 * choose which reads and view updates run. The search text is two-way: the edit field's text
 * watcher writes typed text back into viewModel.searchContent.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each pinned to a fixed slot (9 to 13) in
     * the bindings array. Slots 0 to 8 hold the views the constructor clears tags on and binds to
     * view-model values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.SearchScl, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.viewtest, 11);
        sViewsWithIds.put(R.id.itemBoutiqueBottomHeadTitle, 12);
        sViewsWithIds.put(R.id.itemBoutiqueBottomHeadMore, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Like mboundView0, these bound views have no public field in the base class. The digit in
     * each name is the slot it was taken from in the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView7;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener SearchContentEdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the edit field's text changes. The current text is stored with set only if
        // both viewModel and its searchContent field are non-null; otherwise the typed text is
        // dropped and the model is not updated.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchContent.get()
            //         is viewModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(SearchContentEd);
            // localize variables for thread safety
            // viewModel.searchContent != null
            boolean viewModelSearchContentJavaLangObjectNull = false;
            // viewModel
            com.lanrerix.readapp.findmodule.vm.SearchVM viewModel = mViewModel;
            // viewModel.searchContent
            android.databinding.ObservableField<java.lang.String> viewModelSearchContent = null;
            // viewModel.searchContent.set((java.lang.String) callbackArg_0)
            boolean viewModelSearchContentSetCallbackArg_0Ed = false;



            viewModelSearchContentJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSearchContentJavaLangObjectNull) {


                viewModelSearchContent = viewModel.searchContent;

                viewModelSearchContentSetCallbackArg_0Ed = (viewModelSearchContent) != (null);
                if (viewModelSearchContentSetCallbackArg_0Ed) {





                    // If slot 1 is registered on this field, set notifies this binding, which
                    // reaches onChangeViewModelSearchContent, sets flag 0x2 and schedules a pass
                    // that pushes the value back through setText.
                    viewModelSearchContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.mSearchResultAdapter
        flag 1 (0x2L): viewModel.searchContent
        flag 2 (0x4L): viewModel.mSearchHistoryAdapter
        flag 3 (0x8L): viewModel.mSearchHotAdapter
        flag 4 (0x10L): viewModel.mSearchGuessYouLikeAdapter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts as -1L (every bit set), but invalidateAll at the end of construction
     * overwrites it with 0x40 alone. The 14 passed to mapBindings is the array size, one past the
     * highest slot, 13.
     */
    public ActivitySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one per watched ObservableField (ids 0 to 4, flag bits
        // 0x1 to 0x10). Base-class view fields are filled from the slots in constructor-argument
        // order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the tag on every bound view once the views have been mapped into the array.
        this.SearchCleanHistory.setTag(null);
        this.SearchContentEd.setTag(null);
        this.SearchContentRcl.setTag(null);
        this.SearchHistoryRcl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.support.v7.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every section mask in executeBindings includes 0x40, so
                // this single bit makes the next pass run all of them, including the text-watcher
                // and layout-manager setup that runs on no other flag.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it here, so several changes before the pass
        // are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, that is, between a change and the pass that consumes
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // non-SearchVM object for viewModel fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanrerix.readapp.findmodule.vm.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanrerix.readapp.findmodule.vm.SearchVM ViewModel) {
        // The field is assigned before the flag is raised, so the scheduled pass reads the new
        // model. Example: setViewModel alone leaves dirtyFlags 0x20, which falls inside masks
        // 0x61, 0x62, 0x60, 0x64, 0x68 and 0x70. Every model read and view update then runs, but
        // the 0x40-only block is skipped. A null model makes every read null and drops the field
        // observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration, so id n
        // raises flag bit 1 << n. Ids outside 0 to 4 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSearchResultAdapter((android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchResultAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMSearchHistoryAdapter((android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchHistoryAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelMSearchHotAdapter((android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchHotAdapter>) object, fieldId);
            case 4 :
                return onChangeViewModelMSearchGuessYouLikeAdapter((android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchGuessYouLikeAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMSearchResultAdapter(android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchResultAdapter> ViewModelMSearchResultAdapter, int fieldId) {
        // Only a whole-object notification (BR._all) marks the flag. Returning true tells the base
        // class a rebind is needed; any other property id returns false and leaves the flags as
        // they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchContent(android.databinding.ObservableField<java.lang.String> ViewModelSearchContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSearchHistoryAdapter(android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchHistoryAdapter> ViewModelMSearchHistoryAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSearchHotAdapter(android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchHotAdapter> ViewModelMSearchHotAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSearchGuessYouLikeAdapter(android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchGuessYouLikeAdapter> ViewModelMSearchGuessYouLikeAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock the setters use. A change that arrives
            // while views are being updated sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.lanrerix.readapp.findmodule.vm.SearchVM viewModel = mViewModel;
        // viewModel.searchContent
        android.databinding.ObservableField<java.lang.String> viewModelSearchContent = null;
        // viewModel.mSearchResultAdapter != null ? viewModel.mSearchResultAdapter.get() : null
        com.lanrerix.readapp.findmodule.adapter.SearchResultAdapter viewModelMSearchResultAdapterGet = null;
        // viewModel.mSearchResultAdapter
        android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchResultAdapter> viewModelMSearchResultAdapter = null;
        // viewModel.mSearchHistoryAdapter
        android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchHistoryAdapter> viewModelMSearchHistoryAdapter = null;
        // viewModel.searchContent.get()
        java.lang.String viewModelSearchContentGet = null;
        // viewModel.mSearchHistoryAdapter.get()
        com.lanrerix.readapp.findmodule.adapter.SearchHistoryAdapter viewModelMSearchHistoryAdapterGet = null;
        // viewModel.searchClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchClick = null;
        // viewModel.clearHistoryClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearHistoryClick = null;
        // viewModel.backClick
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackClick = null;
        // viewModel.mSearchHotAdapter
        android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchHotAdapter> viewModelMSearchHotAdapter = null;
        // viewModel.mSearchHotAdapter != null ? viewModel.mSearchHotAdapter.get() : null
        com.lanrerix.readapp.findmodule.adapter.SearchHotAdapter viewModelMSearchHotAdapterGet = null;
        // viewModel.mSearchGuessYouLikeAdapter != null ? viewModel.mSearchGuessYouLikeAdapter.get() : null
        com.lanrerix.readapp.findmodule.adapter.SearchGuessYouLikeAdapter viewModelMSearchGuessYouLikeAdapterGet = null;
        // viewModel.mSearchGuessYouLikeAdapter
        android.databinding.ObservableField<com.lanrerix.readapp.findmodule.adapter.SearchGuessYouLikeAdapter> viewModelMSearchGuessYouLikeAdapter = null;

        // 0x7f covers all seven flags, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the result-adapter field (0x1), the model (0x20) and the full-invalidate bit
            // (0x40). A swapped model or field must re-read the value.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSearchResultAdapter
                        viewModelMSearchResultAdapter = viewModel.mSearchResultAdapter;
                    }
                    // Moves the slot 0 listener to whatever field instance the model now holds.
                    // With null it only removes the old listener, so a replaced or missing field
                    // stops driving rebinds.
                    updateRegistration(0, viewModelMSearchResultAdapter);


                    if (viewModelMSearchResultAdapter != null) {
                        // read viewModel.mSearchResultAdapter.get()
                        viewModelMSearchResultAdapterGet = viewModelMSearchResultAdapter.get();
                    }
            }
            // Example: searchContent.set raises only 0x2. The pass enters this block through 0x62,
            // skips the other reads, and later runs only the setText step.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchContent
                        viewModelSearchContent = viewModel.searchContent;
                    }
                    updateRegistration(1, viewModelSearchContent);


                    if (viewModelSearchContent != null) {
                        // read viewModel.searchContent.get()
                        viewModelSearchContentGet = viewModelSearchContent.get();
                    }
            }
            // The click commands are plain fields with no observer, so only a model change or full
            // invalidate re-reads them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearHistoryClick
                        viewModelClearHistoryClick = viewModel.clearHistoryClick;
                        // read viewModel.searchClick
                        viewModelSearchClick = viewModel.searchClick;
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.backClick;
                    }

            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSearchHistoryAdapter
                        viewModelMSearchHistoryAdapter = viewModel.mSearchHistoryAdapter;
                    }
                    updateRegistration(2, viewModelMSearchHistoryAdapter);


                    if (viewModelMSearchHistoryAdapter != null) {
                        // read viewModel.mSearchHistoryAdapter.get()
                        viewModelMSearchHistoryAdapterGet = viewModelMSearchHistoryAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSearchHotAdapter
                        viewModelMSearchHotAdapter = viewModel.mSearchHotAdapter;
                    }
                    updateRegistration(3, viewModelMSearchHotAdapter);


                    if (viewModelMSearchHotAdapter != null) {
                        // read viewModel.mSearchHotAdapter.get()
                        viewModelMSearchHotAdapterGet = viewModelMSearchHotAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSearchGuessYouLikeAdapter
                        viewModelMSearchGuessYouLikeAdapter = viewModel.mSearchGuessYouLikeAdapter;
                    }
                    updateRegistration(4, viewModelMSearchGuessYouLikeAdapter);


                    if (viewModelMSearchGuessYouLikeAdapter != null) {
                        // read viewModel.mSearchGuessYouLikeAdapter.get()
                        viewModelMSearchGuessYouLikeAdapterGet = viewModelMSearchGuessYouLikeAdapter.get();
                    }
            }
        }
        // Clear-history click goes to SearchCleanHistory, back to mboundView1 and search to
        // mboundView3. With a null model each view gets a null command.
        if ((dirtyFlags & 0x60L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.SearchCleanHistory, viewModelClearHistoryClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSearchClick, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.SearchContentEd, viewModelSearchContentGet);
        }
        // Runs only on 0x40, so the text watcher and layout managers are installed once per
        // invalidateAll, not on every model or field change.
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse listener above is the watcher's only non-null callback, so text edits
            // reach the model only through it.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.SearchContentEd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, SearchContentEdandroidTextAttrChanged);
            // Result and history lists get linear layout managers; mboundView7 gets a 2-column
            // grid and mboundView8 a 4-column grid.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.SearchContentRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.SearchHistoryRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView7, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView8, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives null when the model, the field or the field's value is null, so that case
            // reaches CBindingAdapter.Adapter too.
            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.SearchContentRcl, viewModelMSearchResultAdapterGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.SearchHistoryRcl, viewModelMSearchHistoryAdapterGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView7 takes the hot adapter and mboundView8 the guess-you-like adapter, each
            // only when its own flag or the model or full-invalidate bit is set.
            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.mboundView7, viewModelMSearchHotAdapterGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.lanrerix.readapp.binding.CBindingAdapter.Adapter(this.mboundView8, viewModelMSearchGuessYouLikeAdapterGet);
        }
    }
}
