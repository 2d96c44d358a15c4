/*
 * Loads one of several paged book lists from the server into a single shared adapter, the list
 * being picked by the type passed to the constructor. A bound command sets the 1-based page
 * counter from the view's pull or load-more value and calls the loader that matches the type. The
 * loader sends the user id and that page, then either replaces the rows (page 1) or appends them
 * (later pages). Each outcome is published as a number through refreshStatus and loadStatus, and a
 * failed later page moves the counter back. onCreate must run first, since it builds the adapter
 * every loader writes to and wires row taps to BookDetailActivity.
 */
package com.lanrerix.readapp.bookrackmodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.bookrackmodule.adapter.BookListAdapter;
import com.lanrerix.readapp.findmodule.mode.BookListConvertInfo;
import com.lanrerix.readapp.findmodule.mode.BookListInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class BookListVM extends BaseViewModel {

    /**
     * Bound by the view. It stays empty until the first load that returns rows, and from then on
     * holds the adapter built in onCreate.
     */
    public ObservableField<BookListAdapter> mBookListAdapter = new ObservableField<>();
    /**
     * Built in onCreate and shared by every loader: page 1 replaces its rows and later pages
     * append to them, so onCreate must run before refreshListener fires.
     */
    private BookListAdapter bookListAdapter;
    /**
     * Empty list handed to the adapter as its starting data; no loader writes to it by name, they
     * all go through the adapter.
     */
    private List<BookListConvertInfo> bookListConvertInfos = new ArrayList<>();



    /**
     * Numeric state for the refresh and load-more control: -1 after onCreate, 4 when a load
     * starts, 2 when a load ends with rows or fails, and 3 when the returned page is empty.
     */
    public ObservableInt refreshStatus = new ObservableInt();
    public ObservableField<String> stringObservableField = new ObservableField<>();
    public MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    /**
     * Outcome for the first page: 0 once any page returns rows, 2 when page 1 comes back empty,
     * and 1 when page 1 fails. Later pages only ever post 0.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    /**
     * Set by the constructor and read by refreshListener on each call; values outside 0 to 6 match
     * no case, so no request is made.
     */
    public int type;
    /**
     * Pages are 1-based. Page 1 is the only page whose result replaces the list, and the only page
     * that changes loadStatus on empty or failure. A later page that fails is stepped back, so the
     * next load-more asks for it again.
     */
    private int pageIndex = 1;

    public BookListVM(@NonNull Application application,int type) {
        super(application);
        this.type = type;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // -1 is what refreshStatus holds before any load has started; the first refreshListener
        // call moves it to 4.
        refreshStatus.set(-1);
        // The adapter starts on the empty bookListConvertInfos, so it shows nothing until a loader
        // replaces or adds data.
        bookListAdapter = new BookListAdapter(bookListConvertInfos);
        bookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the book id from the adapter's current data, so a position maps to the row
                // shown after any replace or append; the detail screen receives it under the key
                // bookid.
                bundle.putInt("bookid",bookListAdapter.getData().get(position).getBook_id());
                startActivity(BookDetailActivity.class,bundle);
            }
        });
    }


    // 99 loads the next page, 100 reloads from the first page
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            // 4 is posted before the page changes or a request is made, and each loader callback
            // later replaces it with 2 or 3.
            refreshStatus.set(4);
            // The argument is unboxed for these comparisons, so a null value throws. Any value
            // other than 99 or 100 keeps pageIndex and reloads the current page. Example: with
            // pageIndex 2, a 99 asks for page 3 and a 100 asks for page 1.
            if (integer == 99) {
                pageIndex++;
            } else if (integer == 100) {
                pageIndex = 1;
            }
            // Each case calls the loader for one server list; the loader reads pageIndex when it
            // builds its request, after the change above.
            switch (type){
                case 0:
                    getMorePopularList();
                    break;
                case 1:
                    getMoreHotList();
                    break;
                case 2:
                    getMoreCompleteList();
                    break;
                case 3:
                    getMoreHotSearchList();
                    break;
                case 4:
                    getBoysMorePopularList();
                    break;
                case 5:
                    getGirlsMorePopularList();
                    break;
                case 6:
                    getUserLikeBooksMore();
                    break;
            }
        }
    });


    //热门小说
    public void getMorePopularList() {
        // A fresh map per request carrying the user id and the page; pageIndex is read now, so the
        // page sent is the one refreshListener just set.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        // Subscribing sends the request; the result arrives later in one of the three callbacks
        // below, which read pageIndex when they run.
        IdeaApi.getApiService().getMorePopularList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        // Only a non-empty list changes the adapter. An empty one leaves the rows
                        // as they are, even on page 1, so a refresh that returns nothing keeps the
                        // earlier rows under loadStatus 2.
                        if (basicResponse.getData().getPopular().size() > 0) {
                            // Page 1 swaps in the new rows and drops any earlier pages; page 2 and
                            // up add theirs after the rows already shown.
                            if (pageIndex == 1){
                                bookListAdapter.replaceData(basicResponse.getData().getPopular());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getPopular());
                            }
                            // Setting the field here rather than in onCreate keeps the list view
                            // without an adapter until the first page with rows arrives.
                            mBookListAdapter.set(bookListAdapter);
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            // An empty page 1 posts loadStatus 2. An empty later page keeps
                            // pageIndex, so the next load-more asks for the page after it: page 4
                            // comes back empty, then a 99 requests page 5.
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            // 3 rather than 2 marks a load that returned an empty page, whichever
                            // page it was.
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        super.onFail(basicResponse);
                        // 1 marks a failed first page. A failed later page leaves the shown rows
                        // and loadStatus as they are, and is asked for again on the next load-more.
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            // Example: pageIndex is 3 after a load-more; the request fails,
                            // pageIndex returns to 2, and the next 99 asks for page 3 again.
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A thrown error on page 1 sets loadStatus to 1, and like a failure it
                        // steps back a later page and ends the pull or load indicator.
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        // Both failure callbacks end with 2, the same value as a load with rows,
                        // so only loadStatus on page 1 tells a failure apart.
                        refreshStatus.set(2);
                    }
                });
    }

    ///推荐小说
    public void getMoreHotList(){
        // Type 1. Same flow as getMorePopularList, reading getHot().
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getMoreHotList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        // The size test guards both branches below, so a hot list with no rows
                        // never reaches replaceData or addData.
                        if (basicResponse.getData().getHot().size() > 0) {
                            if (pageIndex == 1){
                                bookListAdapter.replaceData(basicResponse.getData().getHot());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getHot());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        super.onFail(basicResponse);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            // pageIndex never drops below 1 here: it starts at 1, is only raised
                            // or reset to 1 elsewhere, and this branch runs only when it is not 1.
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                });
    }
    ///完本小说
    public void getMoreCompleteList(){
        // Type 2. Same flow as getMorePopularList, reading getComplete().
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getMoreCompleteList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        // getComplete() supplies both the emptiness test and the rows, so it is
                        // the only part of the response this loader reads.
                        if (basicResponse.getData().getComplete().size() > 0) {
                            if (pageIndex == 1){
                                bookListAdapter.replaceData(basicResponse.getData().getComplete());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getComplete());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            // For an empty later page only refreshStatus changes; the shown rows,
                            // loadStatus and pageIndex all stay as they were.
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        super.onFail(basicResponse);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                });
    }
    ///热搜小说
    public void getMoreHotSearchList(){
        // Type 3. Same flow as getMorePopularList, reading getHotSearch().
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getMoreHotSearchList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        // An empty hot-search page 1 posts loadStatus 2 and, if no earlier load
                        // had rows, leaves mBookListAdapter unset.
                        if (basicResponse.getData().getHotSearch().size() > 0) {
                            if (pageIndex == 1){
                                bookListAdapter.replaceData(basicResponse.getData().getHotSearch());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getHotSearch());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        super.onFail(basicResponse);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                });
    }

    //男生热门小说
    public void getBoysMorePopularList() {
        // Type 4. Same flow as getMorePopularList, reading getBoysPopular().
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getBoysMorePopularList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        if (basicResponse.getData().getBoysPopular().size() > 0) {
                            if (pageIndex == 1){
                                // Replacing on page 1 also clears rows from earlier load-mores, so
                                // a pull after several pages leaves just the new first page.
                                bookListAdapter.replaceData(basicResponse.getData().getBoysPopular());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getBoysPopular());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        super.onFail(basicResponse);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                });
    }

    //女生热门小说
    public void getGirlsMorePopularList() {
        // Type 5. Same flow as getMorePopularList, reading getGirlsPopular().
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getGirlsMorePopularList(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        if (basicResponse.getData().getGirlsPopular().size() > 0) {
                            if (pageIndex == 1){
                                bookListAdapter.replaceData(basicResponse.getData().getGirlsPopular());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getGirlsPopular());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            // loadStatus 0 is posted after the rows are in the adapter, so an
                            // observer reacting to it already sees them.
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        super.onFail(basicResponse);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        } else {
                            pageIndex--;
                        }
                        refreshStatus.set(2);
                    }
                });
    }

    //你可能喜欢的小说的更多
    public void getUserLikeBooksMore(){
        // Type 6. Same flow as getMorePopularList for page 1, the only page its list asks for
        // (load-more is off), reading getUserLikeBooks().
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getUserLikeBooksMore(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        if (basicResponse.getData().getUserLikeBooks().size() > 0) {
                            if (pageIndex == 1){
                                bookListAdapter.replaceData(basicResponse.getData().getUserLikeBooks());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getUserLikeBooks());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        // Unlike types 0 to 5, a failure here never steps pageIndex back; on page
                        // 1 it posts loadStatus 1, and either way it ends with refreshStatus 2.
                        super.onFail(basicResponse);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        }
                        refreshStatus.set(2);
                    }
                });
    }


    //男生你可能喜欢的小说的更多
    public void getBoysUserLikeBooksMore(){
        // No type value in refreshListener reaches this loader, so only page 1 is asked for. The
        // flow matches getMorePopularList for it and reads getBoysUserLikeBooks().
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getBoysUserLikeBooksMore(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        if (basicResponse.getData().getBoysUserLikeBooks().size() > 0) {
                            if (pageIndex == 1){
                                bookListAdapter.replaceData(basicResponse.getData().getBoysUserLikeBooks());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getBoysUserLikeBooks());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        // Only page 1 posts loadStatus 1 on failure, and pageIndex is left
                        // unchanged in both failure callbacks.
                        super.onFail(basicResponse);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        }
                        refreshStatus.set(2);
                    }
                });
    }

    //女生你可能喜欢的小说的更多
    public void getGirlsUserLikeBooksMore(){
        // No type value in refreshListener reaches this loader, so only page 1 is asked for. The
        // flow matches getMorePopularList for it and reads getGirlsUserLikeBook().
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getGirlsUserLikeBooksMore(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> basicResponse) {
                        if (basicResponse.getData().getGirlsUserLikeBook().size() > 0) {
                            if (pageIndex == 1){
                                bookListAdapter.replaceData(basicResponse.getData().getGirlsUserLikeBook());
                            }else {
                                bookListAdapter.addData(basicResponse.getData().getGirlsUserLikeBook());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            loadStatus.setValue(0);
                            refreshStatus.set(2);
                        }else {
                            if (pageIndex == 1) {
                                loadStatus.setValue(2);
                            }
                            refreshStatus.set(3);
                        }
                    }
                    @Override
                    public void onFail(BasicResponse<BookListInfo> basicResponse) {
                        // As in the boys loader, both failure callbacks end with refreshStatus 2
                        // and leave pageIndex as it is.
                        super.onFail(basicResponse);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        }
                        refreshStatus.set(2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex == 1) {
                            loadStatus.setValue(1);
                        }
                        refreshStatus.set(2);
                    }
                });
    }
}
