/*
 * Backs the bookshelf screen. It loads the user's shelf and a book's chapter list from the API
 * into LiveData, and deletes shelf entries on the server and then from the local book store. Each
 * request sends the user id from GetLoginData and runs through the RxUtils scheduler and lifecycle
 * transformers, and results are delivered only on success. Click commands and a bus message on the
 * book_rack_delete token become LiveData signals that the view observes.
 */
package com.lanrerix.readapp.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.bookrackmodule.mode.BookRackHomeInfo;
import com.lanrerix.readapp.findmodule.mode.BookChaptersInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.MD5Utils;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class BookRackVM extends BaseViewModel {

    public MutableLiveData<BookRackHomeInfo> mBookRackHomeInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> showPopListener = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteBookListener = new MutableLiveData<>();
    /**
     * Set to 1 whenever a book_rack_delete bus message arrives.
     */
    public MutableLiveData<Integer> mainDeleteListener = new MutableLiveData<>();
    public int ReadPosition;



    public BookRackVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        showPopListener = null;
        mBookRackHomeInfo = null;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Any message on this token sets mainDeleteListener to 1; the ids string carried by the
        // message is not read here.
        Messenger.getDefault().register(BookRackVM.this, "book_rack_delete", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String ids) {
                mainDeleteListener.setValue(1);
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Posts the response data as is, which may be null; failures are handled by DefaultObserver
     * and leave mBookRackHomeInfo unchanged.
     */
    public void getMyBookshelf() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().getMyBookshelf(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookRackHomeInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookRackHomeInfo> response) {
                        mBookRackHomeInfo.setValue(response.getData());
                    }
                });
    }


    /**
     * Converts local book files into book beans
     *
     */
    private List<CollBookBean> convertCollBook(List<File> books) {
        // Missing files are skipped, so the result can be shorter than the input. The id is the
        // 16-character MD5 of the absolute path, so the same file always maps to the same id. The
        // file path doubles as the cover. replace strips every ".txt": /sdcard/Books/Story.txt
        // gives the title Story.
        List<CollBookBean> collBooks = new ArrayList<>(books.size());
        CollBookBean collBook;
        for (File file : books) {
            if (!file.exists()) continue;
            collBook = new CollBookBean();
            collBook.set_id(MD5Utils.strToMd5By16(file.getAbsolutePath()));
            collBook.setTitle(file.getName().replace(".txt", ""));
            collBook.setAuthor("");
            collBook.setShortIntro("无");
            collBook.setCover(file.getAbsolutePath());
            collBook.setLocal(true);
            collBook.setLastChapter("开始阅读");
            collBook.setUpdated(StringUtils.dateConvert(file.lastModified(),
                    "yyyy-MM-dd'T'HH:mm:ss"));
            collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(),
                    "yyyy-MM-dd'T'HH:mm:ss"));
            collBooks.add(collBook);
        }
        return collBooks;
    }

    /**
     * Rebuilds the shared bookChapterBeans list in server order and posts that same List instance
     * each time. An observer that keeps the list will see it cleared and refilled on the next
     * load. Each catalog id is stored both as the string id and as the numeric chapterId.
     */
    public void getCatalog(int bookid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("bookid", bookid);
        IdeaApi.getApiService().getCatalog(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<BookChaptersInfo>>(){
                    @Override
                    public void onSuccess(BasicResponse<BookChaptersInfo> response) {
                        bookChapterBeans.clear();
                        for (int j = 0; j < response.getData().getBookCatalog().size(); j++) {
                            BookChaptersInfo.BookCatalogBean bookCatalogBean = response.getData().getBookCatalog().get(j);
                            BookChapterBean bookChapterBean = new BookChapterBean();
                            bookChapterBean.setId(String.valueOf(bookCatalogBean.getId()));
                            bookChapterBean.setBookId(String.valueOf(bookCatalogBean.getBook_id()));
                            bookChapterBean.setTitle(bookCatalogBean.getTitle());
                            bookChapterBean.setChapterId(bookCatalogBean.getId());
                            bookChapterBeans.add(bookChapterBean);
                        }
                        mBookChaptersInfo.setValue(bookChapterBeans);
                    }
                });
    }

    public MutableLiveData<List<BookChapterBean>> mBookChaptersInfo = new MutableLiveData<>();
    /**
     * Reused across getCatalog calls instead of being replaced.
     */
    List<BookChapterBean> bookChapterBeans = new ArrayList<>();


    public BindingCommand searchClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity("findmodule.activity.SearchActivity");
        }
    });

    public BindingCommand moreMenuClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Signals the observing view through showPopListener; nothing else happens here.
            showPopListener.setValue(true);
        }
    });

    /**
     * ids is a comma-separated list sent to the server as one bookid value. Only when the response
     * is ok does it set deleteBookListener and remove each id from the local store. For example
     * "12,15" deletes AppUtils.getBookRack("12") and then AppUtils.getBookRack("15"), each showing
     * its own 删除成功 toast.
     */
    public void delMyBookshelf(String ids){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("bookid", ids);
        IdeaApi.getApiService().delMyBookshelf(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (response.isOk()) {
                            deleteBookListener.setValue(true);
                            String[] idsStr = ids.split(",");
                            for (int i = 0; i < idsStr.length; i++) {
                                BookRepository.getInstance()
                                        .deleteCollBookInRx(AppUtils.getBookRack(idsStr[i]))
                                        .subscribe(aBoolean -> {
                                            ToastUtils.normal("删除成功");
                                        });
                            }
                        }
                        // The server message is shown whether or not isOk was true.
                        ToastUtils.normal(response.getMsg());
                    }
                });
    }


}
