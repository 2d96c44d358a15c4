/*
 * Drives a book detail screen. bookinfo fetches the detail for the id it is given and fills the
 * detail LiveData, loadStatus, and two adapters (similar books and user likes); a tap in either
 * adapter opens that book in a new detail screen. The shelf, similar-books paging and add commands
 * use the id passed to the constructor instead. The catalogue and add-to-shelf commands do nothing
 * until the detail has loaded. getCatalog converts the catalog into chapter beans, stores them
 * through BookRepository and publishes them. onDestroy nulls most of these fields.
 */
package com.lanrerix.readapp.bookrackmodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.bookrackmodule.activity.BookChapterActivity;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.bookrackmodule.adapter.BookDetailAdapter;
import com.lanrerix.readapp.findmodule.mode.BookChaptersInfo;
import com.lanrerix.readapp.findmodule.mode.BookDetailInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.MD5Utils;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class BookDetailVM extends BaseViewModel {

    public ObservableField<BookDetailAdapter>  mBookDetailAdapter = new ObservableField<>();

    public ObservableField<BookDetailAdapter>  mGuessYouLikeBookDetailAdapter = new ObservableField<>();

    public MutableLiveData<BookDetailInfo> mBookDetailInfo = new MutableLiveData<>();

    /**
     * Reused chapter list. getCatalog clears and refills this one instance on each call and
     * publishes it, so a consumer that holds the list sees later refills.
     */
    List<BookChapterBean> bookChapterBeans = new ArrayList<>();
    /**
     * Set to 1 on each read tap; the view decides what to open.
     */
    public MutableLiveData<Integer>  readIntent = new MutableLiveData<>();

    public MutableLiveData<List<BookChapterBean>>  mBookChaptersInfo = new MutableLiveData<>();

    /**
     * Similar-books page. It starts at 1, only grows and is raised before each change request, so
     * the first change asks for page 2.
     */
    private int pageIndex = 1;

    /**
     * Book id fixed at construction and used by the shelf, paging and add commands. bookinfo and
     * getCatalog take their own id instead.
     */
    private int bookid;

    // 0 = loaded, 1 = request failed, 2 = no data
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    public BookDetailVM(@NonNull Application application, int bookid) {
        super(application);
        this.bookid = bookid;
    }

    /**
     * Runs the base teardown first, then drops the chapter list, both adapters, the detail and
     * readIntent. loadStatus, mBookChaptersInfo and pageIndex are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bookChapterBeans = null;
        mBookDetailAdapter  = null;
        mGuessYouLikeBookDetailAdapter = null;
        mBookDetailInfo = null;
        readIntent = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void bookinfo(int bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("bookid", bookId);
        IdeaApi.getApiService().bookinfo(params)
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<BookDetailInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookDetailInfo> basicResponse) {

                        // A successful answer without data is reported as no data, not as a
                        // failure.
                        if (basicResponse.getData() != null) {
                            // loadStatus is set before the detail, so its observers run while
                            // mBookDetailInfo still holds the previous value.
                            loadStatus.setValue(0);
                            mBookDetailInfo.setValue(basicResponse.getData());
                            mGuessYouLikeBookDetailAdapter.set(new BookDetailAdapter(basicResponse.getData().getUserLikes()));
                            mBookDetailAdapter.set(new BookDetailAdapter(basicResponse.getData().getSimilarBooks()));

                            // The listener reads the adapter's current list at tap time. After
                            // changeSimilarBooks replaces the data, a tap opens the book that is
                            // now at that position.
                            mBookDetailAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("bookid", mBookDetailAdapter.get().getData().get(position).getBook_id());
                                    startActivity(BookDetailActivity.class, bundle);
                                }
                            });

                            mGuessYouLikeBookDetailAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("bookid", mGuessYouLikeBookDetailAdapter.get().getData().get(position).getBook_id());
                                    startActivity(BookDetailActivity.class, bundle);
                                }
                            });
                        }else {
                            loadStatus.setValue(2);
                        }
                    }

                    // A thrown error and a failed answer both report status 1, after the base
                    // handling.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadStatus.setValue(1);
                    }

                    @Override
                    public void onFail(BasicResponse<BookDetailInfo> basicResponse) {
                        super.onFail(basicResponse);
                        loadStatus.setValue(1);
                    }
                });
    }

    /**
     * Adds the constructor's bookid to the shelf. On success the book is cached locally, and the
     * loaded detail marked as on the shelf, only if the detail has already loaded.
     */
    public void addMyBookshelf() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("bookid", bookid);
        IdeaApi.getApiService().addMyBookshelf(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if (basicResponse.isOk()) {
                            ToastUtils.normal("成功");
                            if (mBookDetailInfo.getValue() != null) {
                                BookRepository.getInstance().saveCollBookWithAsync(convertCollBook(mBookDetailInfo.getValue()));
                                // The detail object is changed in place and then set again so that
                                // observers learn of the new shelf flag; setValue notifies even
                                // for the same instance.
                                mBookDetailInfo.getValue().getBookInfo().setIsInBookshelf(1);
                                mBookDetailInfo.setValue(mBookDetailInfo.getValue());
                            }
                        }else {
                            ToastUtils.normal("失败");
                        }
                    }
                });
    }

    public BindingCommand  catalogueClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (mBookDetailInfo.getValue() != null) {
                Bundle bundle = new Bundle();
                // Hands the loaded book info to the chapter screen as a serializable extra under
                // "book".
                bundle.putSerializable("book", mBookDetailInfo.getValue().getBookInfo());
                startActivity(BookChapterActivity.class, bundle);
            }
        }
    });

    public BindingCommand  readClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            readIntent.setValue(1);
        }
    });

    public BindingCommand  addBookRackClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Nothing happens without a constructor id or a loaded detail. An already shelved book
            // (flag 1) only gets a notice, so no second add request is sent for it.
            if (bookid == 0) {
                return;
            }
            if (mBookDetailInfo.getValue() == null) {
                return;
            }
            if (mBookDetailInfo.getValue().getBookInfo().getIsInBookshelf() == 1) {
                ToastUtils.normal("该书已存在当前书架");
            }else {
                addMyBookshelf();
            }
        }
    });

    /**
     * Replaces only the similar-books data, in place. The guess-you-like list is untouched. This
     * is a no-op until bookinfo has created the adapter, and for an answer without data.
     */
    public void changeSimilarBooks() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("bookid", bookid);
        params.put("page", pageIndex);
        IdeaApi.getApiService().changeSimilarBooks(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookDetailInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookDetailInfo> bookDetailInfoBasicResponse) {
                        // Before bookinfo succeeds there is no adapter to update, and an answer
                        // without data leaves the current list in place.
                        if (mBookDetailAdapter.get() != null && bookDetailInfoBasicResponse.getData() != null) {
                            mBookDetailAdapter.get().replaceData(bookDetailInfoBasicResponse.getData().getSimilarBooks());
                        }
                    }
                });
    }

    public BindingCommand  sameKindClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Incremented before the request and not rolled back on failure, so successive taps
            // ask for pages 2, 3, 4 whatever the outcome.
            pageIndex++;
            changeSimilarBooks();
        }
    });

    public void getCatalog(int bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("bookid", bookId);
        IdeaApi.getApiService().getCatalog(params)
                .compose(RxUtils.bindToLifecycle(this.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<BookChaptersInfo>>(true) {
                    @Override
                    public void onSuccess(BasicResponse<BookChaptersInfo> basicResponse) {
                        // Clearing first stops one call's chapters from piling onto the previous
                        // call's.
                        bookChapterBeans.clear();
                        for (int i = 0; i < basicResponse.getData().getBookCatalog().size(); i++) {
                            BookChaptersInfo.BookCatalogBean catalogBean = basicResponse.getData().getBookCatalog().get(i);
                            BookChapterBean chapterBean = new BookChapterBean();
                            chapterBean.setId(String.valueOf(catalogBean.getId()));
                            // The book key is MD5Utils.strToMd5By16 of the decimal id, the same
                            // derivation convertCollBook uses for the shelf record. Book 42 gets
                            // strToMd5By16("42") in both places, so its chapters match its shelf
                            // entry.
                            chapterBean.setBookId(MD5Utils.strToMd5By16(String.valueOf(catalogBean.getBook_id())));
                            chapterBean.setTitle(catalogBean.getTitle());
                            // The numeric catalog id is kept twice: as text in id and as a number
                            // in chapterId.
                            chapterBean.setChapterId(catalogBean.getId());
                            bookChapterBeans.add(chapterBean);
                        }
                        // Chapters are stored before they are published, so observers run after
                        // the save call returns.
                        BookRepository.getInstance().saveBookChaptersWith(bookChapterBeans);
                        mBookChaptersInfo.setValue(bookChapterBeans);
                    }
                });
    }

    /**
     * Builds the shelf record from the loaded detail. The id comes from the hashed book id, the
     * text fields and cover are copied over, and the record is marked not local. lastChapter holds
     * the chapter count as text, and lastRead is the current time in the same pattern as updated.
     */
    private CollBookBean convertCollBook(BookDetailInfo bookDetailInfo) {
        //将本地对象转换成收藏对象
        CollBookBean collBook = new CollBookBean();
        collBook.set_id(MD5Utils.strToMd5By16(String.valueOf(bookDetailInfo.getBookInfo().getBook_id())));
        collBook.setTitle(bookDetailInfo.getBookInfo().getTitle());
        collBook.setAuthor(bookDetailInfo.getBookInfo().getAuthor());
        collBook.setShortIntro(bookDetailInfo.getBookInfo().getDescription());
        collBook.setCover(bookDetailInfo.getBookInfo().getImage());
        collBook.setLocal(false);
        collBook.setLastChapter(String.valueOf(bookDetailInfo.getChapterCount()));
        collBook.setUpdated(StringUtils.dateConvert("10", "yyyy-MM-dd'T'HH:mm:ss"));
        collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(),
                "yyyy-MM-dd'T'HH:mm:ss"));
        return collBook;
    }
}
