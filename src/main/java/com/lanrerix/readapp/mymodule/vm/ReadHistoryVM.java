/*
 * Backs a list screen that shows either reading records or bookmarks, depending on the type given
 * to the constructor: 0 picks records, any other value picks bookmarks. refreshListener loads a
 * page into the shared ReadHistoryAdapter, and the list status goes out through refreshStatus and
 * viewStatus. Tapping a row's delete view only publishes a TempInfo through deleteListener.
 * Whoever observes it must call delMyReadRecord or delMyBookmarks, and a successful reply then
 * removes the row through deleteData. The bulk deletes empty the list through deleteAllData, and
 * getCatalog publishes a book's chapters through mBookChaptersInfo.
 */
package com.lanrerix.readapp.mymodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.BookChaptersInfo;
import com.lanrerix.readapp.mymodule.adapter.ReadHistoryAdapter;
import com.lanrerix.readapp.mymodule.mode.ReadHistoryInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class ReadHistoryVM extends BaseViewModel {
    /**
     * Created in onCreate and set to null in onDestroy, so every method that reads the list must
     * run between those two calls.
     */
    public ObservableField<ReadHistoryAdapter> mReadHistoryAdapter = new ObservableField<>();
    /**
     * Carries the tapped row's book id, chapter id and position. The same instance is also kept in
     * mTempInfo.
     */
    public MutableLiveData<TempInfo> deleteListener = new MutableLiveData<>();
    /**
     * Set to 4 when a load starts, 2 when a page returns rows, and 3 when a page returns none.
     */
    public ObservableInt refreshStatus = new ObservableInt();
    /**
     * Set to 0 when a page returns rows and 2 when it returns none, whatever the page number.
     */
    public ObservableField<Integer> viewStatus = new ObservableField<>();
    /**
     * Only ever set to true: once after every bulk delete, and once when a single delete leaves no
     * rows.
     */
    public MutableLiveData<Boolean> isDelete = new MutableLiveData<>();
    /**
     * 99 moves to the next page, 100 goes back to page 1, and any other value reloads the current
     * page. For example, with pageIndex 3, code 99 requests page 4. A null value throws when it is
     * unboxed for the comparison.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            // The status is set before the request goes out, so a reply always overwrites it with
            // 2 or 3.
            refreshStatus.set(4);
            if (integer == 99) {
                pageIndex++;
            } else if (integer == 100) {
                pageIndex = 1;
            }
            // type is fixed at construction, so one instance always talks to one endpoint.
            if (type == 0) {//阅读历史
                MyReadRecord();
            } else {//书签历史
                MyBookmarks();
            }
        }
    });
    /**
     * Both load methods share this counter. The callbacks read it when the reply arrives, not when
     * the request is sent, so changing it in between also changes whether rows are appended or
     * replaced.
     */
    public int pageIndex = 1;
    TempInfo mTempInfo;
    public MutableLiveData<BookChaptersInfo> mBookChaptersInfo = new MutableLiveData<>();

    /**
     * Anything other than 0 is treated as bookmarks.
     */
    private int type;//0阅读历史,1书签历史

    public ReadHistoryVM(@NonNull Application application, int type) {
        super(application);
        this.type = type;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The list starts empty, so nothing shows until the first refresh command arrives.
        mReadHistoryAdapter.set(new ReadHistoryAdapter(new ArrayList<>()));
        mReadHistoryAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    // Only the delete view is handled; taps on other child views are ignored.
                    case R.id.itemReadHistoryDelete:
                        mTempInfo = new TempInfo();
                        // The ids are read from the row at the tapped position when the tap
                        // happens. The delete request later uses these values, not the row as it
                        // is then.
                        mTempInfo.setBookid(mReadHistoryAdapter.get().getData().get(position).getBook_id());
                        mTempInfo.setChapterid(mReadHistoryAdapter.get().getData().get(position).getChapter_id());
                        mTempInfo.setPosition(position);
                        // Publishes the tap through LiveData.setValue, which must be called on the
                        // main thread; click callbacks run there.
                        deleteListener.setValue(mTempInfo);
                        break;
                }
            }
        });
    }

    /**
     * Removes only the row at position and animates only that row. position must still match the
     * row that was clicked, so nothing may shift the list between the click and the reply. When the
     * last row goes, isDelete reports the list as empty.
     */
    public void deleteData(int position) {
        mReadHistoryAdapter.get().getData().remove(position);
        mReadHistoryAdapter.get().notifyItemRemoved(position);
        if (mReadHistoryAdapter.get().getData().size() == 0) {
            isDelete.setValue(true);
        }
    }

    public void deleteAllData() {
        mReadHistoryAdapter.get().getData().clear();
        // A full notify is needed because every row goes at once. No per-row animation runs.
        mReadHistoryAdapter.get().notifyDataSetChanged();
        // Reports an empty list even if there were already no rows.
        isDelete.setValue(true);
    }
    //获取阅读历史

    public void MyReadRecord() {
        // Sends the user id and the current page number. The reply handler below decides whether
        // to append or replace.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", pageIndex);
        IdeaApi.getApiService().MyReadRecord(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse<ReadHistoryInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<ReadHistoryInfo> response) {
                        // An empty page leaves the rows already shown untouched and only updates
                        // the status fields.
                        if (response.getData().getReadRecordList().size() > 0) {
                            // Page 1 replaces the list, so a pull-to-refresh with 100 discards
                            // stale rows. Later pages append after the rows already loaded.
                            if (pageIndex > 1) {
                                mReadHistoryAdapter.get().addData(response.getData().getReadRecordList());
                            } else {
                                mReadHistoryAdapter.get().replaceData(response.getData().getReadRecordList());
                            }
                            viewStatus.set(0);
                            refreshStatus.set(2);
                        } else {
                            viewStatus.set(2);
                            refreshStatus.set(3);
                        }
                    }
                });
    }

    //删除阅读历史 bookid 书的id chapterid 章/节的id
    public void delMyReadRecord(int bookid, long chapterid, int position) {
        // The book and chapter ids come from the TempInfo published on the tap, so both must
        // identify the row at position.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("bookid", bookid);
        map.put("chapterid", chapterid);
        IdeaApi.getApiService().delMyReadRecord(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        // When isOk is false the row stays in place and no message is shown.
                        if (response.isOk()) {
                            ToastUtils.normal(response.getMsg());
                            // position was captured at tap time; deleteData relies on the list not
                            // having changed since.
                            deleteData(position);
                        }
                    }
                });
    }

    //删除阅读历史all
    public void delMyReadRecordALL() {
        // Only the user id is sent, so the server clears every record for that user.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().delMyReadRecordALL(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (response.isOk()) {
                            ToastUtils.normal(response.getMsg());
                            // The local list is cleared only after the server confirms.
                            deleteAllData();
                        }
                    }
                });
    }

    //获取书签列表
    public void MyBookmarks() {
        // Same parameters and page logic as MyReadRecord, but it calls the bookmark endpoint and
        // reads getBookmarksList.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", pageIndex);
        IdeaApi.getApiService().MyBookmarks(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse<ReadHistoryInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<ReadHistoryInfo> response) {
                        // An empty bookmark page sets status 2 and 3 and leaves any rows already
                        // shown.
                        if (response.getData().getBookmarksList().size() > 0) {
                            if (pageIndex > 1) {
                                mReadHistoryAdapter.get().addData(response.getData().getBookmarksList());
                            } else {
                                mReadHistoryAdapter.get().replaceData(response.getData().getBookmarksList());
                            }
                            viewStatus.set(0);
                            refreshStatus.set(2);
                        } else {
                            viewStatus.set(2);
                            refreshStatus.set(3);
                        }
                    }
                });
    }

    //删除书签
    public void delMyBookmarks(int bookid, long chapterid, int position) {
        // Sends the same fields as delMyReadRecord, but to the bookmark delete endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("bookid", bookid);
        map.put("chapterid", chapterid);
        IdeaApi.getApiService().delMyBookmarks(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (response.isOk()) {
                            ToastUtils.normal(response.getMsg());
                            // Removes the row the same way as a read-record delete, using the
                            // tap-time position.
                            deleteData(position);
                        }
                    }
                });
    }

    //删除书签all
    public void delMyBookmarksALL() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().delMyBookmarksALL(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (response.isOk()) {
                            ToastUtils.normal(response.getMsg());
                            // Clears the list only after the server confirms.
                            deleteAllData();
                        }
                    }
                });
    }

    //章节目录信息
    public void getCatalog(int bookid) {
        // Independent of the list and of type. The result goes out only through mBookChaptersInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("bookid", bookid);
        IdeaApi.getApiService().getCatalog(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<BookChaptersInfo>>(true) {
                    @Override
                    public void onSuccess(BasicResponse<BookChaptersInfo> response) {
                        // Whatever the reply carries is published as is, without any check.
                        mBookChaptersInfo.setValue(response.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the parent's teardown, five fields are set to null. Any later call that touches
        // them throws a NullPointerException. isDelete, viewStatus and refreshListener are kept.
        super.onDestroy();
        mReadHistoryAdapter = null;
        deleteListener = null;
        refreshStatus = null;
        mTempInfo = null;
        mBookChaptersInfo = null;
    }

    /**
     * A non-static inner class, so each instance holds a reference to this view model. The
     * position it carries is only valid while the list is unchanged.
     */
    public class TempInfo {
        private int bookid;
        private long chapterid;
        private int position;

        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public long getChapterid() {
            return chapterid;
        }

        public void setChapterid(long chapterid) {
            this.chapterid = chapterid;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
