/*
 * Lists either the reading history or the bookmarks, chosen by the "type" extra, and lets the user
 * open an entry in the reader or delete one or all entries. The view model loads the list and
 * holds the adapter in an observable field. It reports single-delete requests, delete results and
 * fetched catalogs through LiveData that this screen observes. Tapping an entry first checks the
 * local chapter cache; with too few cached chapters, the catalog is fetched and the reader opens
 * at the record's chapter once it arrives. Every delete goes through a confirmation dialog.
 */
package com.lanrerix.readapp.mymodule.activity;

import android.arch.lifecycle.Observer;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityReadHistoryBinding;
import com.lanrerix.readapp.findmodule.mode.BookChaptersInfo;
import com.lanrerix.readapp.mymodule.mode.ReadHistoryInfo;
import com.lanrerix.readapp.mymodule.vm.ReadHistoryVM;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.Utlis.RxUtils;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.MD5Utils;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.widget.MultiStateView;
import com.lanrerix.readapp.widget.dialog.TipDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * 阅读记录和书签列表
 */
public class ReadHistoryActivity extends BaseActivity<ActivityReadHistoryBinding, ReadHistoryVM> {
    private int type; //0：历史 1：书签

    private Disposable disposable;
    /**
     * Index of the tapped record's chapter within the fetched catalog, passed to the reader as the
     * start position.
     */
    private int ChapterPos;
    /**
     * Entry from the last tap. The catalog observer reads it, so it must be set before getCatalog
     * is called.
     */
    private ReadHistoryInfo.ReadRecordListBean readRecordListBean;

    /**
     * Builds the view model with the list type, so type has to be read from the extras in
     * initParam before this runs; otherwise it is still 0 and history is loaded.
     */
    @Override
    public ReadHistoryVM initViewModel() {
        return new ReadHistoryVM(getApplication(), type);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_read_history;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();

        Bundle bundle = getIntent().getExtras();

        // With no extras, or no "type" key, type stays 0 and the screen shows history.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public void initData() {
        super.initData();

        binding.readHistoryEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only 0 means history; any other value is treated as bookmarks for the title, the
        // empty-view text and the list that is requested.
        if (type == 0) {
            binding.readHistoryEtb.setTitle(UiUtils.getString(R.string.read_history));
            ((TextView) binding.multiStateView.getEmptyView().findViewById(R.id.readHistoryEmptyTip)).setText(UiUtils.getString(R.string.read_history_empty));
            viewModel.MyReadRecord();
        } else {
            binding.readHistoryEtb.setTitle(UiUtils.getString(R.string.book_mark));
            ((TextView) binding.multiStateView.getEmptyView().findViewById(R.id.readHistoryEmptyTip)).setText(UiUtils.getString(R.string.book_mark_empty));
            viewModel.MyBookmarks();
        }

        // The empty view's button posts 1 under the "boutique_class" token through the Messenger
        // bus, then closes this screen.
        binding.multiStateView.getEmptyView().findViewById(R.id.readHistoryEmptyRtv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Messenger.getDefault().send(1, "boutique_class");
                finish();
            }
        });

        // The view model stores the adapter in an observable field, so the item-click handler is
        // attached each time that field changes and reaches each newly set adapter.
        viewModel.mReadHistoryAdapter.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                viewModel.mReadHistoryAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // Position i indexes the adapter's current data; the entry is kept in a
                        // field for the catalog observer.
                        readRecordListBean = viewModel.mReadHistoryAdapter.get().getData().get(i);

                        // Only the latest subscription is held: an earlier one still running is
                        // disposed here, and onDestroy disposes it so no reader is started after the
                        // screen is gone.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        // Cached chapters are looked up by the 16-character MD5 of the book id,
                        // the same value convertCollBook uses as the book's _id.
                        disposable = BookRepository.getInstance()
                                .getBookChaptersInRx(MD5Utils.strToMd5By16(String.valueOf(readRecordListBean.getBook_id())))
                                .compose(RxUtils::toSimpleSingle)
                                .subscribe(new BiConsumer<List<BookChapterBean>, Throwable>()
                                {
                                    @Override
                                    public void accept(List<BookChapterBean> beans, Throwable throwable) throws Exception
                                    {
                                        // The BiConsumer receives either the list or the error; on
                                        // error beans is null and the catalog is fetched instead.
                                        // With 4 or more cached chapters the reader opens
                                        // directly. With 3 or fewer, getCatalog runs and the
                                        // reader is opened by the observer below.
                                        if (beans != null && beans.size() > 3) {

                                            ReadDataBindingActivity.startActivity(ReadHistoryActivity.this, AppUtils.getBookRack(String.valueOf(readRecordListBean.getBook_id())),
                                                    AppUtils.isAddBookRack(String.valueOf(readRecordListBean.getBook_id())), true, readRecordListBean.getBook_id());

                                        } else {

                                            viewModel.getCatalog(readRecordListBean.getBook_id());
                                        }
                                    }
                                });
                    }
                });
            }
        });

        // Fires when the view model posts a fetched catalog. It needs readRecordListBean from an
        // earlier tap, so a catalog that arrives with no tapped entry is ignored.
        viewModel.mBookChaptersInfo.observe(this, new Observer<BookChaptersInfo>() {
            @Override
            public void onChanged(@Nullable BookChaptersInfo mBookChaptersInfo) {
                if (mBookChaptersInfo != null && readRecordListBean != null) {
                    // Finds the catalog index whose id equals the record's chapter id: for ids 11,
                    // 12 and 13 with chapter id 12, ChapterPos becomes 1.
                    for (int i = 0; i < mBookChaptersInfo.getBookCatalog().size(); i++) {
                        if (mBookChaptersInfo.getBookCatalog().get(i).getId() == readRecordListBean.getChapter_id()) {
                            ChapterPos = i;
                        }
                    }
                    // A book that is not on the shelf has no local copy, so one is built from the entry.
                    CollBookBean collBookBean = AppUtils.getBookRack(String.valueOf(readRecordListBean.getBook_id()));
                    // The third argument is true only when the book came from the shelf. Unlike
                    // the direct path above, this call also passes the chapter index to start at.
                    ReadDataBindingActivity.startActivity(ReadHistoryActivity.this, collBookBean != null ? collBookBean : convertCollBook(readRecordListBean, mBookChaptersInfo.getBookCatalog().size()),
                            collBookBean != null, false, readRecordListBean.getBook_id(), ChapterPos);
                }
            }
        });


        // Delete-all: with no adapter or an empty list, only a toast is shown and no dialog opens.
        binding.readHistoryEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (viewModel.mReadHistoryAdapter == null || viewModel.mReadHistoryAdapter.get() == null || viewModel.mReadHistoryAdapter.get().getData().size() == 0) {
                    ToastUtils.normal("暂无数据");
                    return;
                }

                TipDialog tipDialog = new TipDialog(ReadHistoryActivity.this);

                if (type == 0) {
                    tipDialog.setMessage(UiUtils.getString(R.string.history_delete_all));
                } else {
                    tipDialog.setMessage(UiUtils.getString(R.string.book_mark_delete_all));
                }

                tipDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                });

                // Confirming calls the delete-all method that matches type, then closes the
                // dialog.
                tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (type == 0) {
                            viewModel.delMyReadRecordALL();
                        } else {
                            viewModel.delMyBookmarksALL();
                        }

                        tipDialog.dismiss();
                    }
                });

                tipDialog.show();
            }
        });


        // The view model emits a TempInfo when a single entry asks to be deleted. After the user
        // confirms, its book id, chapter id and list position are passed unchanged to the matching
        // single-delete call.
        viewModel.deleteListener.observe(this, new Observer<ReadHistoryVM.TempInfo>() {
            @Override
            public void onChanged(@Nullable ReadHistoryVM.TempInfo mTempInfo) {

                TipDialog tipDialog = new TipDialog(ReadHistoryActivity.this);

                if (type == 0) {
                    tipDialog.setMessage(UiUtils.getString(R.string.history_delete));
                } else {
                    tipDialog.setMessage(UiUtils.getString(R.string.book_mark_delete));
                }

                tipDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                });

                tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (type == 0) {
                            viewModel.delMyReadRecord(mTempInfo.getBookid(), mTempInfo.getChapterid(), mTempInfo.getPosition());
                        } else {
                            viewModel.delMyBookmarks(mTempInfo.getBookid(), mTempInfo.getChapterid(), mTempInfo.getPosition());
                        }

                        tipDialog.dismiss();
                    }
                });

                tipDialog.show();
            }
        });

        // The emitted Boolean is not read; every emission switches the state view to empty.
        viewModel.isDelete.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isDel) {
                //删除后显示空视图
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        });


    }

    /**
     * Builds a minimal book record for an entry whose book is not on the shelf. Its _id is the
     * same MD5 key used for the chapter-cache lookup above.
     */
    private CollBookBean convertCollBook(ReadHistoryInfo.ReadRecordListBean bookListBean, int ChapterSize) {

        CollBookBean collBookBean = new CollBookBean();

        collBookBean.set_id(MD5Utils.strToMd5By16(String.valueOf(bookListBean.getBook_id())));

        collBookBean.setTitle(bookListBean.getTitle());

        collBookBean.setAuthor(bookListBean.getAuthor());

        collBookBean.setShortIntro("");

        collBookBean.setCover("");

        collBookBean.setLocal(false);

        // The last-chapter field holds the catalog size as text: a catalog of 120 chapters gives
        // "120".
        collBookBean.setLastChapter(String.valueOf(ChapterSize));

        collBookBean.setUpdated("");

        // The last-read time is the current time, formatted with a literal T between date and
        // time.
        collBookBean.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return collBookBean;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
