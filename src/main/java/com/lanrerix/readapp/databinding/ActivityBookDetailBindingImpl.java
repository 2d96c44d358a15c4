/*
 * Concrete binding for the book detail screen. It maps 32 view slots, wires four click commands
 * from the view model to five views, and fills two RecyclerViews from two ObservableField
 * adapters. The dirty bits are 0x1 for the guess-you-like adapter field, 0x2 for the book detail
 * adapter field, 0x4 for the view model and 0x8 for full invalidation. executeBindings takes the
 * bits under the lock and reads only the model members those bits need, re-registering the adapter
 * fields as observables 0 and 1. It then applies click commands and adapters, and on full
 * invalidation only, four-column grid layout managers on both lists.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.binding.CBindingAdapter;
import com.lanrerix.readapp.bookrackmodule.adapter.BookDetailAdapter;
import com.lanrerix.readapp.bookrackmodule.vm.BookDetailVM;
import com.lanrerix.readapp.widget.EasyTitleBar;
import com.lanrerix.readapp.widget.MyScrollView;
import com.lanrerix.readapp.widget.autofl.AutoFlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityBookDetailBindingImpl extends ActivityBookDetailBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 7 hold the root and the views carrying expressions; slots 8 to 31 below are views
     * found only by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookDetailScl, 8);
        sViewsWithIds.put(R.id.bookDetailTopCl, 9);
        sViewsWithIds.put(R.id.bookDetailTopBgImg, 10);
        sViewsWithIds.put(R.id.bookDetailTopView, 11);
        sViewsWithIds.put(R.id.bookDetailImg, 12);
        sViewsWithIds.put(R.id.BookDetailBookName, 13);
        sViewsWithIds.put(R.id.BookDetailAuthor, 14);
        sViewsWithIds.put(R.id.BookDetailFontNum, 15);
        sViewsWithIds.put(R.id.BookDetailPrice, 16);
        sViewsWithIds.put(R.id.BookDetailIntroduce, 17);
        sViewsWithIds.put(R.id.BookDetailIntroduceImg, 18);
        sViewsWithIds.put(R.id.textView7, 19);
        sViewsWithIds.put(R.id.bookDetailTotalChapter, 20);
        sViewsWithIds.put(R.id.BookDetailFlow, 21);
        sViewsWithIds.put(R.id.itemBoutiqueBottomHeadTitle, 22);
        sViewsWithIds.put(R.id.BookDetailGuessYouLikeMore, 23);
        sViewsWithIds.put(R.id.BookDetailBottomRl, 24);
        sViewsWithIds.put(R.id.BookDetailBottomLl, 25);
        sViewsWithIds.put(R.id.bookDetailCopyRight, 26);
        sViewsWithIds.put(R.id.bookDetailCopyRightTip, 27);
        sViewsWithIds.put(R.id.bookDetailBottomImg, 28);
        sViewsWithIds.put(R.id.bookbottomtestll, 29);
        sViewsWithIds.put(R.id.fl_content, 30);
        sViewsWithIds.put(R.id.bookdetailEtb, 31);
    }
    /**
     * Slot 0, the root.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 1; receives catalogueClick as a click command.
     */
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Slot 3; shown with the book detail adapter.
     */
    @NonNull
    private final RecyclerView bookDetailList;
    /**
     * Slot 4; shown with the guess-you-like adapter.
     */
    @NonNull
    private final RecyclerView guessYouLikeList;

    public ActivityBookDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 32 covers slots 0 to 31, the highest id-only slot being 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityBookDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 for the guess-you-like adapter, id
        // 1 for the book detail adapter. The slots are passed in the parent's parameter order, so
        // slot 2 becomes BookDetailMore, 7 bookDetailAddBookRack, 6 bookDetailFreeRead and 5
        // bookDetailLook.
        super(bindingComponent, root, 2
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[24]
            , (AutoFlowLayout) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (ImageView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[6]
            , (SimpleDraweeView) bindings[12]
            , (TextView) bindings[5]
            , (MyScrollView) bindings[8]
            , (SimpleDraweeView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[11]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[29]
            , (EasyTitleBar) bindings[31]
            , (FrameLayout) bindings[30]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            );
        // Tags are cleared on the views that carry expressions, once mapping has used them.
        this.BookDetailMore.setTag(null);
        this.bookDetailAddBookRack.setTag(null);
        this.bookDetailFreeRead.setTag(null);
        this.bookDetailLook.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.bookDetailList = (RecyclerView) bindings[3];
        this.bookDetailList.setTag(null);
        this.guessYouLikeList = (RecyclerView) bindings[4];
        this.guessYouLikeList.setTag(null);
        setRootTag(root);
        // Starts the first pass, which includes the layout manager step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits. Each mask in executeBindings (0xc, 0xd,
                // 0xe and 0x8) contains 0x8, so a full invalidation refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The all-ones starting value counts as pending until the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and other ids return false; a value of another type fails
        // the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BookDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe but not in 0x8 alone. A new model therefore
            // refreshes clicks and both adapters but keeps the layout managers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMGuessYouLikeBookDetailAdapter((ObservableField<BookDetailAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelMBookDetailAdapter((ObservableField<BookDetailAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMGuessYouLikeBookDetailAdapter(ObservableField<BookDetailAdapter> ViewModelMGuessYouLikeBookDetailAdapter, int fieldId) {
        // Only a whole-value change, as ObservableField.set reports with BR._all, marks this field
        // dirty; true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBookDetailAdapter(ObservableField<BookDetailAdapter> ViewModelMBookDetailAdapter, int fieldId) {
        // Same rule as above, but for the book detail adapter, marking bit 0x2.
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
            // Copy and clear together, so a change during the pass sets bits for the next pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read, so the whole pass uses the same model.
        BookDetailVM viewModel = mViewModel;
        BookDetailAdapter androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMGuessYouLikeBookDetailAdapterGet = null;
        BookDetailAdapter androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMBookDetailAdapterGet = null;
        BindingCommand viewModelReadClick = null;
        ObservableField<BookDetailAdapter> viewModelMGuessYouLikeBookDetailAdapter = null;
        BindingCommand viewModelSameKindClick = null;
        BindingCommand viewModelCatalogueClick = null;
        ObservableField<BookDetailAdapter> viewModelMBookDetailAdapter = null;
        BindingCommand viewModelAddBookRackClick = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Commands are read only when the model changed or everything is invalid. With a null
            // model, all four commands stay null and are passed on as null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.addBookRackClick
                viewModelAddBookRackClick = viewModel.addBookRackClick;
                // read viewModel.readClick
                viewModelReadClick = viewModel.readClick;
                // read viewModel.sameKindClick
                viewModelSameKindClick = viewModel.sameKindClick;
                // read viewModel.catalogueClick
                viewModelCatalogueClick = viewModel.catalogueClick;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd ignores bit 0x2. For example, if only mBookDetailAdapter.set runs, the
            // flags are 0x2: this test fails, the 0xe test passes, and only bookDetailList gets a
            // new adapter.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mGuessYouLikeBookDetailAdapter
                        viewModelMGuessYouLikeBookDetailAdapter = viewModel.mGuessYouLikeBookDetailAdapter;
                    }
                    // Registering null drops the listener on an older model's field when the model
                    // is replaced or cleared.
                    updateRegistration(0, viewModelMGuessYouLikeBookDetailAdapter);


                    if (viewModelMGuessYouLikeBookDetailAdapter != null) {
                        // read viewModel.mGuessYouLikeBookDetailAdapter.get()
                        androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMGuessYouLikeBookDetailAdapterGet = viewModelMGuessYouLikeBookDetailAdapter.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBookDetailAdapter
                        viewModelMBookDetailAdapter = viewModel.mBookDetailAdapter;
                    }
                    // Id 1, paired with onChangeViewModelMBookDetailAdapter in onFieldChange.
                    updateRegistration(1, viewModelMBookDetailAdapter);


                    if (viewModelMBookDetailAdapter != null) {
                        // read viewModel.mBookDetailAdapter.get()
                        androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMBookDetailAdapterGet = viewModelMBookDetailAdapter.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.onClickCommand(this.BookDetailMore, viewModelSameKindClick, false);
            ViewAdapter.onClickCommand(this.bookDetailAddBookRack, viewModelAddBookRackClick, false);
            ViewAdapter.onClickCommand(this.bookDetailFreeRead, viewModelReadClick, false);
            ViewAdapter.onClickCommand(this.bookDetailLook, viewModelCatalogueClick, false);
            // contentLayout reuses catalogueClick, so tapping it and bookDetailLook run the same
            // command.
            ViewAdapter.onClickCommand(this.contentLayout, viewModelCatalogueClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Null is passed when the model or its field holds no adapter.
            CBindingAdapter.Adapter(this.bookDetailList, androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMBookDetailAdapterGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // grid(4) gives both lists four columns; set only on full invalidation, so later model
            // or adapter changes keep the same layout managers.
            BindingRecyclerViewAdapters.setLayoutManager(this.bookDetailList, LayoutManagers.grid(4));
            BindingRecyclerViewAdapters.setLayoutManager(this.guessYouLikeList, LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after the layout managers are set on a full pass, so the adapter attaches to a
            // list that already has its grid.
            CBindingAdapter.Adapter(this.guessYouLikeList, androidxDatabindingViewAdaptersRecyclerViewRecyclerViewAdapterViewModelMGuessYouLikeBookDetailAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mGuessYouLikeBookDetailAdapter
        flag 1 (0x2L): viewModel.mBookDetailAdapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
