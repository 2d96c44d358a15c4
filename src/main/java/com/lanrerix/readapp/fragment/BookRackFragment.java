/*
 * Shows the user's bookshelf: onResume asks BookRackVM for the shelf, and the home-info observer
 * saves each returned book into BookRepository, then switches the multi-state view between the
 * book list and an empty-shelf layout whose view models it fills. Tapping a book or the last-read
 * card first looks up locally cached chapters under the 16-character MD5 of the book id; with more
 * than three it opens the reader directly, otherwise it asks the view model for the catalog and
 * the chapter-list observer opens the reader at the matching chapter. ReadPosition on the view
 * model records which path started that request, with -1 for the last-read card. A manage mode,
 * entered from the more-menu popup, lets rows be ticked into BookIds, whose book ids are
 * comma-joined and sent for deletion after a confirm dialog; the delete result leaves manage mode
 * and reloads the shelf.
 */
package com.lanrerix.readapp.fragment;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.bookrackmodule.mode.BookRackHomeInfo;
import com.lanrerix.readapp.bookrackmodule.vm.BookRackNoBookVM;
import com.lanrerix.readapp.bookrackmodule.vm.BookRackThereBookVM;
import com.lanrerix.readapp.databinding.ContentBookRackBookBinding;
import com.lanrerix.readapp.databinding.ContentBookRackEmptyBookBinding;
import com.lanrerix.readapp.databinding.FragmentBookRackBinding;
import com.lanrerix.readapp.findmodule.activity.SearchActivity;
import com.lanrerix.readapp.findmodule.mode.BookListConvertInfo;
import com.lanrerix.readapp.mymodule.activity.ReadHistoryActivity;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.Utlis.RxUtils;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.adapter.ReadPopAdapter;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.MD5Utils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.vm.BookRackVM;
import com.lanrerix.readapp.widget.MultiStateView;
import com.lanrerix.readapp.widget.dialog.CustomPopWindow;
import com.lanrerix.readapp.widget.dialog.TipDialog;
import com.lanrerix.readapp.widget.shadow.ShadowUtils;
import com.facebook.fresco.helper.Phoenix;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * <p>
 * 书库
 */
public class BookRackFragment extends BaseFragment<FragmentBookRackBinding, BookRackVM> {
    /**
     * 布局
     */
    ContentBookRackBookBinding contentBookRackBookBinding;
    /**
     * Binding for the empty-shelf layout, bound in initData before any listener or observer
     * touches it, so initData must run before those callbacks can fire.
     */
    ContentBookRackEmptyBookBinding contentBookRackEmptyBookBinding;
    /**
     * ViewModel
     */
    private BookRackThereBookVM mBookRackThereBookVM;
    /**
     * View model for the empty-shelf layout; its adapter field is observed so each new adapter
     * gets the detail-page click listener.
     */
    private BookRackNoBookVM mBookRackNoBookVM;
    /**
     * 选中书籍的位置与id
     */
    private Map<Integer, Integer> BookIds;
    /**
     * Only used while joining the selected ids, to put a comma before every id except the first.
     */
    private boolean isFirst = true;
    /**
     * Reused buffer for the comma-joined id list; it is emptied at the start of each confirm.
     */
    private StringBuffer stringBuffer;
    /**
     *完整Bookrack数据
     */
    private BookRackHomeInfo mBookRackHomeInfo;
    /**
     * Chapter index handed to the reader; recomputed from zero on every chapter-list result.
     */
    private int ChapterPos;
    /**
     * rxjava
     */
    private Disposable disposable;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_book_rack;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the shelf every time the fragment resumes, so books added or removed on other
        // screens show up when the user comes back.
        viewModel.getMyBookshelf();
    }

    @Override
    public void initData() {
        // The selection map and join buffer are created here rather than at declaration, so every
        // listener below must be registered after these two lines.
        BookIds = new HashMap<>();
        stringBuffer = new StringBuffer();
        // The bookshelf layout is bound to the multi-state view's error slot and the empty-shelf
        // layout to its empty slot. The home-info observer picks between them with VIEW_STATE_ERROR
        // when the shelf has books and VIEW_STATE_EMPTY when it has none.
        contentBookRackBookBinding = DataBindingUtil.bind(binding.multiStateView.getErrorView());
        // Created against this fragment through the base class helper and attached to the
        // bookshelf binding, so its layout expressions read from it.
        mBookRackThereBookVM = createViewModel(this, BookRackThereBookVM.class);
        contentBookRackBookBinding.setViewModel(mBookRackThereBookVM);
        // Both lists are made non-focusable so they do not take focus on layout; the empty
        // layout's list gets the same treatment below.
        contentBookRackBookBinding.contentBookRackBookRcl.setFocusable(false);
        contentBookRackEmptyBookBinding = DataBindingUtil.bind(binding.multiStateView.getEmptyView());
        mBookRackNoBookVM = createViewModel(this, BookRackNoBookVM.class);
        contentBookRackEmptyBookBinding.setViewModel(mBookRackNoBookVM);
        contentBookRackEmptyBookBinding.bookRackHomeRcl.setFocusable(false);

        // The adapter lives in an observable field that the view model can replace; this callback
        // runs on each replacement and attaches the click listener to the new adapter, because a
        // listener set on the previous instance would not carry over.
        mBookRackNoBookVM.mBookHomeFreeAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mBookRackNoBookVM.mBookHomeFreeAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Passes the tapped free book's id under the key "bookid" to the detail
                        // screen; position indexes the adapter's current data list.
                        bundle.putInt("bookid", mBookRackNoBookVM.mBookHomeFreeAdapter.get().getData().get(position).getBook_id());
                        startActivity(BookDetailActivity.class, bundle);
                    }
                });
            }
        });
        /**
         * 精品书店
         */
        contentBookRackEmptyBookBinding.roundTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the value 1 under the "boutique_class" token; the same message is sent
                // from the empty-shelf card and from the id -1 row below.
                Messenger.getDefault().send(1, "boutique_class");
            }
        });
        /**
         * search
         */
        binding.bookRackSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        binding.bookRackMoreMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetPop();
            }
        });
        /**
         * 取消删除
         */
        binding.booRackShadeCancel.setOnClickListener(new View.OnClickListener() {
            // Leaves manage mode: hides the shade, hides row checkboxes, clears the selection,
            // unticks every registered checkbox, restores the search and menu icons and posts
            // false on "book_rack_show_shadow". The checkboxes are unticked before the map is
            // cleared, since clearing first would drop the only references to them.
            @Override
            public void onClick(View v) {
                binding.bookRackShade.setVisibility(View.GONE);
                if (mBookRackThereBookVM.mBookHomeReadingAdapter.get() != null) {
                    mBookRackThereBookVM.mBookHomeReadingAdapter.get().setVisibilityCheckBox(false);
                    if (mBookRackThereBookVM.mBookHomeReadingAdapter.get().getCheckBoxMap() != null) {
                        BookIds.clear();
                        for (Integer key:mBookRackThereBookVM.mBookHomeReadingAdapter.get().getCheckBoxMap().keySet()){
                            CheckBox checkBox = mBookRackThereBookVM.mBookHomeReadingAdapter.get().getCheckBoxMap().get(key);
                            checkBox.setChecked(false);
                        }
                        // Rebinds rows after the checkbox visibility change so the hidden state
                        // reaches every visible item.
                        mBookRackThereBookVM.mBookHomeReadingAdapter.get().notifyDataSetChanged();
                        mBookRackThereBookVM.mBookHomeReadingAdapter.get().getCheckBoxMap().clear();
                    }
                    binding.bookRackSearch.setVisibility(View.VISIBLE);
                    binding.bookRackMoreMenu.setVisibility(View.VISIBLE);
                }
                Messenger.getDefault().send(false, "book_rack_show_shadow");
            }
        });
        /**
         * 删除书
         */
        viewModel.mainDeleteListener.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // With nothing selected the delete request is ignored and no dialog is shown.
                if (BookIds.size() == 0) {
                    return;
                }
                final TipDialog tipDialog = new TipDialog(getActivity());
                tipDialog.setMessage(UiUtils.getString(R.string.book_rack_delete));
                tipDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The buffer and flag are reset on each confirm so a previous join cannot
                        // leak into this one. Example: a selection of {0: 12, 3: 45} produces
                        // "12,45"; HashMap iteration order decides which id comes first.
                        stringBuffer.setLength(0);
                        isFirst = true;
                        for (Integer key : BookIds.keySet()) {
                            if (!isFirst) {
                                stringBuffer.append(",");
                            }
                            stringBuffer.append(BookIds.get(key));
                            isFirst = false;
                        }
                        viewModel.delMyBookshelf(stringBuffer.toString());
                        // The selection is emptied once the request is handed to the view model,
                        // before any result arrives.
                        BookIds.clear();
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            }
        });
        /**
         * 删除书
         */
        viewModel.deleteBookListener.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                binding.bookRackShade.setVisibility(View.GONE);
                if (mBookRackThereBookVM.mBookHomeReadingAdapter.get() != null) {
                    mBookRackThereBookVM.mBookHomeReadingAdapter.get().setVisibilityCheckBox(false);
                    if (mBookRackThereBookVM.mBookHomeReadingAdapter.get().getCheckBoxMap() != null) {
                        // Only the checkbox map is cleared here; BookIds was already emptied by
                        // the confirm handler.
                        mBookRackThereBookVM.mBookHomeReadingAdapter.get().getCheckBoxMap().clear();
                    }
                    binding.bookRackSearch.setVisibility(View.VISIBLE);
                    binding.bookRackMoreMenu.setVisibility(View.VISIBLE);
                }
                Messenger.getDefault().send(false, "book_rack_show_shadow");
                viewModel.getMyBookshelf();
            }
        });
        /**
         * 设置阴影
         */
        new ShadowUtils(getActivity()).setShadow(contentBookRackEmptyBookBinding.bookRackEmptyCl, 5);
        new ShadowUtils(getActivity()).setShadow(contentBookRackEmptyBookBinding.bookRackFreeLl, 5);
        /**
         * 精品书店
         */
        contentBookRackEmptyBookBinding.bookRackEmptyCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().send(1, "boutique_class");
            }
        });

        /**
         * 阅读中的书
         */
        mBookRackThereBookVM.mBookHomeReadingAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The RecyclerView is pointed at each newly published adapter here, the adapter
                // ticks its rows from the chosen books, and the item listener is re-registered for
                // the same reason as on the empty-shelf adapter.
                contentBookRackBookBinding.contentBookRackBookRcl.setAdapter(mBookRackThereBookVM.mBookHomeReadingAdapter.get());
                mBookRackThereBookVM.mBookHomeReadingAdapter.get().setChosen(BookIds);
                mBookRackThereBookVM.mBookHomeReadingAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A row whose book id is -1 is not opened as a book; it posts the same
                        // "boutique_class" message as the store buttons.
                        if (mBookRackThereBookVM.mBookHomeReadingAdapter.get().getData().get(position).getBook_id() == -1) {
                            Messenger.getDefault().send(1, "boutique_class");
                            return;
                        } else {
                            // A hidden shade means manage mode is off, so the tap opens the book;
                            // with the shade visible the tap toggles that row's selection instead.
                            if (binding.bookRackShade.getVisibility() == View.GONE) {
                                // Cached chapters are keyed by the 16-character MD5 of the book id
                                // as text, the same key the convertCollBook methods put in set_id.
                                disposable = BookRepository.getInstance().getBookChaptersInRx(MD5Utils.strToMd5By16(String.valueOf(mBookRackThereBookVM.mBookHomeReadingAdapter.get().getData().get(position).getBook_id()))).compose(RxUtils::toSimpleSingle).subscribe(new BiConsumer<List<BookChapterBean>, Throwable>() {
                                    @Override
                                    public void accept(List<BookChapterBean> bookChapterBeans, Throwable throwable) throws Exception {
                                        // A missing list or three chapters or fewer counts as not
                                        // cached: the row position is stored so the chapter-list
                                        // observer can find this shelf entry, and the catalog is
                                        // requested. Example: two cached chapters take this
                                        // branch, four open the reader at once.
                                        if (bookChapterBeans == null || bookChapterBeans.size() <= 3) {
                                            viewModel.ReadPosition = position;
                                            viewModel.getCatalog(mBookRackThereBookVM.mBookHomeReadingAdapter.get().getData().get(position).getBook_id());
                                        } else {
                                            // Opens the reader with the book held in the local
                                            // rack for this id.
                                            ReadDataBindingActivity.startActivity(getActivity(),
                                                    AppUtils.getBookRack(String.valueOf(mBookRackThereBookVM.mBookHomeReadingAdapter.get().getData().get(position).getBook_id())),
                                                    true, true,mBookRackThereBookVM.mBookHomeReadingAdapter.get().getData().get(position).getBook_id());
                                        }
                                    }
                                });


                            } else {
                                // The checkbox map is keyed by adapter position; with no box for
                                // this position the selection is unchanged, but the count is still
                                // posted and shown.
                                CheckBox checkBox = mBookRackThereBookVM.mBookHomeReadingAdapter.get().getCheckBoxMap().get(position);
                                if (checkBox != null) {
                                    if (checkBox.isChecked()) {
                                        BookIds.remove(position);
                                        checkBox.setChecked(false);
                                    } else {
                                        BookIds.put(position, mBookRackThereBookVM.mBookHomeReadingAdapter.get().getData().get(position).getBook_id());
                                        checkBox.setChecked(true);
                                    }
                                }
                                Messenger.getDefault().send(BookIds.size(), "book_rack_delete_num");
                                // Shows the selection size on the delete button, e.g. three ticked
                                // rows give "删除 (3)".
                                binding.booRackShadeDelete.setText("删除 (" + BookIds.size() + ")");
                            }
                        }
                    }
                });
            }
        });

        /**
         * 页面数据更改
         */
        viewModel.
                mBookRackHomeInfo.observe(this, new Observer<BookRackHomeInfo>() {
            @Override
            public void onChanged(@Nullable BookRackHomeInfo bookRackHomeInfo) {
                // A null value is ignored, so the screen keeps whatever state it showed last.
                if (bookRackHomeInfo == null) {
                    return;
                }
                if (bookRackHomeInfo.getBookshelfList() != null && bookRackHomeInfo.getBookshelfList().size() > 0) {
                    for (int i = 0; i < bookRackHomeInfo.getBookshelfList().size(); i++) {
                        // Saves each shelf entry in the background with its chapter id passed as
                        // the lastChapter count, so the local rack has a record for every listed
                        // book.
                        BookRepository.getInstance().saveCollBookWithAsync(convertCollBook(bookRackHomeInfo.getBookshelfList().get(i),  bookRackHomeInfo.getBookshelfList().get(i).getChapter_id()));
                    }
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    mBookRackThereBookVM.setData(bookRackHomeInfo);
                    // Kept only for a non-empty shelf; an empty response leaves the earlier value
                    // in place.
                    mBookRackHomeInfo = bookRackHomeInfo;
                    // The last-read card uses only the first record; with no records all four of
                    // its views are hidden.
                    if (bookRackHomeInfo.getLastReadRecord() != null && bookRackHomeInfo.getLastReadRecord().size() > 0) {
                        contentBookRackBookBinding.BookRackLastReadImg.setVisibility(View.VISIBLE);
                        contentBookRackBookBinding.BookRackLastReadName.setVisibility(View.VISIBLE);
                        contentBookRackBookBinding.BookRackLastReadProgress.setVisibility(View.VISIBLE);
                        contentBookRackBookBinding.BookRackLastReadContinue.setVisibility(View.VISIBLE);
                        FrescoUtils.getInstance().DisPlaySizeImage(contentBookRackBookBinding.BookRackLastReadImg, bookRackHomeInfo.getLastReadRecord().get(0).getImage());
                        contentBookRackBookBinding.BookRackLastReadName.setText(bookRackHomeInfo.getLastReadRecord().get(0).getTitle());
                        // Progress text is the string resource prefix followed directly by the
                        // record's rate value.
                        contentBookRackBookBinding.BookRackLastReadProgress.setText(UiUtils.getString(R.string.book_rack_get_up) + bookRackHomeInfo.getLastReadRecord().get(0).getRate());
                        UiUtils.getShadowLayout(contentBookRackBookBinding.BookRackLastReadQmuil, 0, 5, 0.8f);
                    } else {
                        contentBookRackBookBinding.BookRackLastReadImg.setVisibility(View.GONE);
                        contentBookRackBookBinding.BookRackLastReadName.setVisibility(View.GONE);
                        contentBookRackBookBinding.BookRackLastReadProgress.setVisibility(View.GONE);
                        contentBookRackBookBinding.BookRackLastReadContinue.setVisibility(View.GONE);
                    }
                } else {
                    // The two empty-shelf covers are loaded only when at least two cover entries
                    // exist; each image path is appended to the API host.
                    if (bookRackHomeInfo.getEmptyCover() != null && bookRackHomeInfo.getEmptyCover().size() >= 2) {
                        Phoenix.with(contentBookRackEmptyBookBinding.bookRackEmptyImgOne).load(IdeaApi.getHost() + bookRackHomeInfo.getEmptyCover().get(0).getImage());
                        Phoenix.with(contentBookRackEmptyBookBinding.bookRackEmptyImgTwo).load(IdeaApi.getHost() + bookRackHomeInfo.getEmptyCover().get(1).getImage());
                    }
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    mBookRackNoBookVM.setData(bookRackHomeInfo);
                }
            }
        });
        /**
         * 继续阅读监听
         */
        contentBookRackBookBinding.BookRackLastReadContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first last-read record: more than three cached chapters open the
                // reader directly, otherwise ReadPosition is set to -1 so the chapter-list
                // observer takes its last-read branch after the catalog request.
                if (mBookRackHomeInfo != null) {
                    if (mBookRackHomeInfo.getLastReadRecord()!=null&&mBookRackHomeInfo.getLastReadRecord().size()>0) {
                        disposable = BookRepository.getInstance().getBookChaptersInRx(
                                MD5Utils.strToMd5By16(String.valueOf(mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id()))
                        ).compose(RxUtils::toSimpleSingle).subscribe(new BiConsumer<List<BookChapterBean>, Throwable>() {
                            @Override
                            public void accept(List<BookChapterBean> bookChapterBeans, Throwable throwable) throws Exception {
                                if (bookChapterBeans == null || bookChapterBeans.size() <= 3) {
                                    viewModel.ReadPosition = -1;
                                    viewModel.getCatalog(mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id());
                                } else {
                                    ReadDataBindingActivity.startActivity(getActivity(), AppUtils.getBookRack(String.valueOf(mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id())),
                                            true, true,mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id());
                                }
                            }
                        });
                    }
                }
            }
        });
        /**
         * 继续阅读
         */
        contentBookRackBookBinding.BookRackLastReadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the continue button, so tapping the cover and tapping continue
                // behave identically.
                if (mBookRackHomeInfo != null) {
                    if (mBookRackHomeInfo.getLastReadRecord()!=null&&mBookRackHomeInfo.getLastReadRecord().size()>0) {
                        disposable = BookRepository.getInstance().getBookChaptersInRx(
                                MD5Utils.strToMd5By16(String.valueOf(mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id()))
                        ).compose(RxUtils::toSimpleSingle).subscribe(new BiConsumer<List<BookChapterBean>, Throwable>() {
                            @Override
                            public void accept(List<BookChapterBean> bookChapterBeans, Throwable throwable) throws Exception {
                                if (bookChapterBeans == null || bookChapterBeans.size() <= 3) {
                                    viewModel.ReadPosition = -1;
                                    viewModel.getCatalog(mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id());
                                } else {
                                    ReadDataBindingActivity.startActivity(getActivity(), AppUtils.getBookRack(String.valueOf(mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id())),
                                            true, true,mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id());
                                }
                            }
                        });
                    }
                }
            }
        });
        /**
         *获取书籍id章节数据
         */
        viewModel.mBookChaptersInfo.observe(this, new Observer<List<BookChapterBean>>() {
            @Override
            public void onChanged(@Nullable List<BookChapterBean> objects) {
                // Needs a stored shelf response, since both branches read records from it; a null
                // list or no response does nothing.
                if (objects == null || mBookRackHomeInfo == null) {
                    return;
                }
                // Last-read path. The last chapter whose id matches the record's chapter id gives
                // the start index, else the first chapter.
                if (viewModel.ReadPosition == -1) {
                    ChapterPos = 0;
                    // No break, so a later match overrides an earlier one. Example: chapter ids 5,
                    // 7, 9 against record chapter "7" give ChapterPos 1; no match leaves 0.
                    for (int i = 0; i < objects.size(); i++) {
                        if (TextUtils.equals(objects.get(i).getChapterId() + "", mBookRackHomeInfo.getLastReadRecord().get(0).getChapter_id())) {
                            ChapterPos = i;
                        }
                    }
                    // The record is saved with its full chapter list before the reader opens.
                    BookRepository.getInstance().saveCollBookWithAsync(convertCollBook(mBookRackHomeInfo.getLastReadRecord().get(0), objects));
                    // When the local rack has no entry for this book, a new entry with lastChapter
                    // "1" is built from the record; otherwise the stored entry is passed.
                    if (AppUtils.getBookRack(String.valueOf(mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id())) == null) {        // 书架中没有
                        ReadDataBindingActivity.startActivity(getActivity(), convertCollBook(mBookRackHomeInfo.getLastReadRecord().get(0), 1), true, false, mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id(), ChapterPos);
                    } else {
                        ReadDataBindingActivity.startActivity(
                                getActivity(),
                                AppUtils.getBookRack(String.valueOf(mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id())),
                                true, false, mBookRackHomeInfo.getLastReadRecord().get(0).getBook_id(), ChapterPos
                        );
                    }
                } else {
                    ChapterPos = 0;
                    for (int i = 0; i < objects.size(); i++) {
                        // Both ids are turned into text before comparing, and the shelf entry is
                        // the one whose position was stored when its row was tapped.
                        if (TextUtils.equals(objects.get(i).getChapterId() + "", mBookRackHomeInfo.getBookshelfList().get(viewModel.ReadPosition).getChapter_id() + "")) {
                            ChapterPos = i;
                        }
                    }
                    // Here the reader opens before the chapter list is saved, the reverse of the
                    // last-read branch; the entry passed carries the chapter count as lastChapter.
                    ReadDataBindingActivity.startActivity(getActivity(),
                            convertCollBook(mBookRackHomeInfo.getBookshelfList().get(viewModel.ReadPosition), objects.size()),
                            true, false, mBookRackHomeInfo.getBookshelfList().get(viewModel.ReadPosition).getBook_id(), ChapterPos
                    );
                    BookRepository.getInstance().saveCollBookWithAsync(convertCollBook(mBookRackHomeInfo.getBookshelfList().get(viewModel.ReadPosition), objects));
                }
            }
        });
        viewModel.showPopListener.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Lets the view model open the same more-menu popup as the toolbar button.
                showSetPop();
            }
        });
    }

    RecyclerView PopReadSetRcl;
    CustomPopWindow SetpopupWindow;
    CustomPopWindow ShadepopupWindow;

    /**
     * Builds local book entries from text files, skipping files that no longer exist, so the
     * result can be shorter than the input and an empty list gives an empty result. The id is the
     * MD5 of the absolute path and the title drops ".txt", e.g. "story.txt" becomes "story"; the
     * file path doubles as the cover.
     */
    private List<CollBookBean> convertCollBook(List<File> files) {
        List<CollBookBean> books = new ArrayList<>(files.size());
        CollBookBean collBook;
        for (File file : files) {
            if (!file.exists()) continue;
            collBook = new CollBookBean();
            collBook.set_id(MD5Utils.strToMd5By16(file.getAbsolutePath()));
            collBook.setTitle(file.getName().replace(".txt", ""));
            collBook.setAuthor("");
            collBook.setShortIntro("无");
            collBook.setCover(file.getAbsolutePath());
            collBook.setLocal(true);
            collBook.setLastChapter("开始阅读");
            collBook.setUpdated(StringUtils.dateConvert(file.lastModified(), "yyyy-MM-dd'T'HH:mm:ss"));
            collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
            books.add(collBook);
        }
        return books;
    }

    /**
     * Builds a remote book entry without chapters; lastChapter holds the given number as text,
     * e.g. 1 becomes "1".
     */
    private CollBookBean convertCollBook(BookRackHomeInfo.BookRackInfo bookRackInfo, int BookMax) {
        CollBookBean collBook = new CollBookBean();
        collBook.set_id(MD5Utils.strToMd5By16(String.valueOf(bookRackInfo.getBook_id())));
        collBook.setTitle(bookRackInfo.getTitle());
        collBook.setAuthor(bookRackInfo.getAuthor());
        collBook.setShortIntro(bookRackInfo.getDescription());
        collBook.setCover(bookRackInfo.getImage());
        collBook.setLocal(false);
        collBook.setLastChapter(String.valueOf(BookMax));
        collBook.setUpdated(StringUtils.dateConvert("10", "yyyy-MM-dd'T'HH:mm:ss"));
        collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return collBook;
    }

    /**
     * Like the overload above, plus isUpdate, which is true for every status other than the fixed
     * finished-status text, including a null status.
     */
    private CollBookBean convertCollBook(BookListConvertInfo bookRackInfo, int BookMax) {
        CollBookBean collBook = new CollBookBean();
        collBook.set_id(MD5Utils.strToMd5By16(String.valueOf(bookRackInfo.getBook_id())));
        collBook.setTitle(bookRackInfo.getTitle());
        collBook.setAuthor(bookRackInfo.getAuthor());
        collBook.setShortIntro(bookRackInfo.getDescription());
        collBook.setCover(bookRackInfo.getImage());
        collBook.setLocal(false);
        collBook.setIsUpdate(!TextUtils.equals(bookRackInfo.getBookstatus(), "已完结"));
        collBook.setLastChapter(String.valueOf(BookMax));
        collBook.setUpdated(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return collBook;
    }

    /**
     * Embeds the fetched chapter list in the entry and sets lastChapter to "0"; isUpdate follows
     * the same status rule.
     */
    private CollBookBean convertCollBook(BookListConvertInfo bookRackInfo, List<BookChapterBean> chapterBeans) {
        CollBookBean collBook = new CollBookBean();
        collBook.set_id(MD5Utils.strToMd5By16(String.valueOf(bookRackInfo.getBook_id())));
        collBook.setTitle(bookRackInfo.getTitle());
        collBook.setAuthor(bookRackInfo.getAuthor());
        collBook.setShortIntro(bookRackInfo.getDescription());
        collBook.setBookChapters(chapterBeans);
        collBook.setCover(bookRackInfo.getImage());
        collBook.setLocal(false);
        collBook.setIsUpdate(!TextUtils.equals(bookRackInfo.getBookstatus(), "已完结"));
        collBook.setLastChapter(String.valueOf(0));
        collBook.setUpdated(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return collBook;
    }

    /**
     * Same mapping as the overload above for shelf entries; used when saving a book together with
     * its chapters.
     */
    private CollBookBean convertCollBook(BookRackHomeInfo.BookRackInfo bookRackInfo, List<BookChapterBean> chapterBeans) {
        CollBookBean collBook = new CollBookBean();
        collBook.set_id(MD5Utils.strToMd5By16(String.valueOf(bookRackInfo.getBook_id())));
        collBook.setTitle(bookRackInfo.getTitle());
        collBook.setAuthor(bookRackInfo.getAuthor());
        collBook.setShortIntro(bookRackInfo.getDescription());
        collBook.setBookChapters(chapterBeans);
        collBook.setCover(bookRackInfo.getImage());
        collBook.setLocal(false);
        collBook.setIsUpdate(!TextUtils.equals(bookRackInfo.getBookstatus(), "已完结"));
        collBook.setLastChapter(String.valueOf(0));
        collBook.setUpdated(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return collBook;
    }

    private void showSetPop() {
        // A new popup view and adapter are built on every call.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_read_top_set, null);
        PopReadSetRcl = (RecyclerView) contentView.findViewById(R.id.PopReadSetRcl);
        PopReadSetRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The icon list is cleared before refilling so repeated openings keep exactly three icons,
        // paired by index with the titles from the string array.
        PopImgIds.clear();
        PopImgIds.add(R.mipmap.managing_bookshelves_icon);
        PopImgIds.add(R.mipmap.book_rack_pop_search);
        PopImgIds.add(R.mipmap.reading_history_icon);
        PopTitle = Arrays.asList(UiUtils.getStringArr(R.array.book_rack_more_menu));
        mReadPopAdapter = new ReadPopAdapter(PopTitle, PopImgIds, false);
        PopReadSetRcl.setAdapter(mReadPopAdapter);
        // Shown 134dp wide below the menu button, shifted horizontally by the screen width minus
        // 450dp and 10 pixels down.
        SetpopupWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(AppUtils.dip2Px(134), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.read_pop_animation)
                .create()
                .showAsDropDown(binding.bookRackMoreMenu, AppUtils.getScreenWidth(getActivity()) - AppUtils.dip2Px(450), 10);

        mReadPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is closed before the chosen action runs; positions 0, 1 and 2 map to
                // manage, search and reading history.
                SetpopupWindow.dissmiss();
                switch (position) {
                    case 0:
                        /**
                         * 管理
                         */
                        if (mBookRackThereBookVM.mBookHomeReadingAdapter.get() != null) {
                            // Checkboxes and the toolbar change only when a reading adapter
                            // exists, but the shade and the "book_rack_show_shadow" true message
                            // happen either way.
                            mBookRackThereBookVM.mBookHomeReadingAdapter.get().setVisibilityCheckBox(true);
                            binding.bookRackSearch.setVisibility(View.GONE);
                            binding.bookRackMoreMenu.setVisibility(View.GONE);
                        }
                        binding.bookRackShade.setVisibility(View.VISIBLE);

                        Messenger.getDefault().send(true, "book_rack_show_shadow");
                        break;
                    case 1:
                        startActivity(SearchActivity.class);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        // Opens reading history with "type" set to 0.
                        bundle.putInt("type", 0);
                        startActivity(ReadHistoryActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Icon ids reused by every popup; showSetPop clears it before each fill.
     */
    List<Integer> PopImgIds = new ArrayList<>();
    List<String> PopTitle = new ArrayList<>();
    ReadPopAdapter mReadPopAdapter;

    @Override
    public void onDestroy() {
        // Disposes the stored chapter lookup so its callback, which uses getActivity() and the
        // view model, cannot run after the fragment is destroyed.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
