/*
 * Loads the data behind a category detail screen through three requests that share the logged-in
 * user id and a type id. getSubType publishes the subtype list with an extra entry at the front.
 * getHotTypesBooks builds a clickable hot-books adapter when any come back. getTypesBooks pages
 * books into the single bookListAdapter created in onCreate, using pageIndex and reporting
 * progress through refreshStatus. refreshListener drives refresh and load-more by adjusting
 * pageIndex and re-running getTypesBooks with the typeid, subTypeid and isEnd fields, so those
 * must be set before it fires.
 */
package com.lanrerix.readapp.categorymodule.vm;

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
import com.lanrerix.readapp.categorymodule.adapter.CategoryDetailHotAdapter;
import com.lanrerix.readapp.categorymodule.mode.SubTypeInfo;
import com.lanrerix.readapp.findmodule.mode.BookListInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class CategoryDetailVM extends BaseViewModel {

    /**
     * These three filter values are read by refreshListener on each refresh or load-more, not
     * captured when the screen opens.
     */
    public int typeid;
    public String subTypeid;
    public String isEnd;
    /**
     * Stays empty until getHotTypesBooks receives a non-empty hot list.
     */
    public ObservableField<CategoryDetailHotAdapter> mCategoryDetailHotAdapter = new ObservableField<>();
    public ObservableField<BookListAdapter> mBookListAdapter = new ObservableField<>();
    /**
     * One adapter instance serves every page; mBookListAdapter is set to this same object after
     * each successful load.
     */
    public BookListAdapter bookListAdapter;
    /**
     * Set only when a page of books comes back empty.
     */
    public MutableLiveData<BookListInfo> mBookListInfo = new MutableLiveData<>();
    /**
     * Status codes set here: 4 when refreshListener starts a load, 2 after a non-empty page or a
     * failure, 3 after an empty page.
     */
    public ObservableInt refreshStatus = new ObservableInt();

    public CategoryDetailVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, so getTypesBooks and refreshListener rely on onCreate having run
        // first.
        bookListAdapter = new BookListAdapter(new ArrayList<>());
        bookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from this adapter's current data at the tapped position and
                // passed under the "bookid" key.
                bundle.putInt("bookid",bookListAdapter.getData().get(position).getBook_id());
                startActivity(BookDetailActivity.class,bundle);
            }
        });
    }

    /**
     * 1-based page number sent as "page"; page 1 replaces the list, higher pages append to it.
     */
    public int pageIndex = 1;

    /**
     * Receives the subtype list after getSubType adds its leading entry.
     */
    public MutableLiveData<SubTypeInfo> mSubTypeInfo = new MutableLiveData<>();


    /**
     * Requests the subtypes of typeid for the current user.
     */
    public void getSubType(int typeid) {


        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("typeid", typeid);


        IdeaApi.getApiService().getSubType(map)
                .compose(RxUtils.<BasicResponse<SubTypeInfo>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<BasicResponse<SubTypeInfo>>applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<SubTypeInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<SubTypeInfo> o) {

                        // Builds a pseudo-subtype with id -1 and the fixed label below, placed
                        // ahead of the server's entries.
                        SubTypeInfo.SubBookTypeBean subBookTypeBean = new SubTypeInfo.SubBookTypeBean();
                        subBookTypeBean.setSubtype_id(-1);
                        subBookTypeBean.setSubtype_name("全部");
                        // add(0, ...) inserts into the list held by the response, so every real
                        // subtype shifts up one index and that list must accept additions.
                        o.getData().getSubBookType().add(0,subBookTypeBean);
                        mSubTypeInfo.setValue(o.getData());


                    }
                });
    }


    /**
     * Requests hot books for typeid; the result feeds mCategoryDetailHotAdapter, not the paged
     * list.
     */
    public void getHotTypesBooks(int typeid) {


        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("typeid", typeid);


        IdeaApi.getApiService().getHotTypesBooks(map)
                .compose(RxUtils.<BasicResponse<BookListInfo>>applySchedulers())
                .compose(RxUtils.<BasicResponse<BookListInfo>>bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> o) {
                        // An empty hot list leaves mCategoryDetailHotAdapter as it was, possibly
                        // still empty.
                        if (o.getData().getHotBooksRecomend().size() > 0) {
                            mCategoryDetailHotAdapter.set(new CategoryDetailHotAdapter(o.getData().getHotBooksRecomend()));
                            // The listener is attached to the adapter just set, and the click
                            // looks the book up in that adapter's data.
                            mCategoryDetailHotAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("bookid",mCategoryDetailHotAdapter.get().getData().get(position).getBook_id());
                                    startActivity(BookDetailActivity.class,bundle);
                                }
                            });


                        }
                    }

                    @Override
                    public void onFail(BasicResponse<BookListInfo> responseThrowable) {
                        super.onFail(responseThrowable);
                    }
                });
    }


    /**
     * Sends pageIndex as it currently stands; the caller adjusts it beforehand, as refreshListener
     * does. isIgnoreError is handed straight to DefaultObserver.
     */
    public void getTypesBooks(int typeid, String subTypeid, String isEnd, boolean isIgnoreError) {


        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("typeid", typeid);
        map.put("subTypeid", subTypeid);
        map.put("isEnd", isEnd);
        // Example: after two load-mores from a fresh refresh this sends page 3.
        map.put("page", pageIndex);


        IdeaApi.getApiService().getTypesBooks(map)
                .compose(RxUtils.<BasicResponse<BookListInfo>>applySchedulers())
                .compose(RxUtils.<BasicResponse<BookListInfo>>bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>(isIgnoreError) {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> o) {

                        // A non-empty page is written to the list and sets status 2. An empty page
                        // publishes the response and sets status 3; an empty first page also
                        // empties the list.
                        if (o.getData().getTypeBooksList().size() > 0) {
                            if (pageIndex == 1 ){
                                // Example: a page-1 result of five books replaces all rows; the
                                // same result on page 2 is appended after the rows already shown.
                                bookListAdapter.replaceData(o.getData().getTypeBooksList());
                            }else {
                                bookListAdapter.addData(o.getData().getTypeBooksList());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            refreshStatus.set(2);
                        } else {
                            mBookListInfo.setValue(o.getData());
                            // An empty later page keeps the rows already loaded; only an empty
                            // first page clears them.
                            if (pageIndex == 1) {
                                bookListAdapter.replaceData(o.getData().getTypeBooksList());
                            }
                            mBookListAdapter.set(bookListAdapter);
                            refreshStatus.set(3);
                        }


                    }

                    @Override
                    public void onFail(BasicResponse<BookListInfo> responseThrowable) {
                        super.onFail(responseThrowable);
                        // A failed later page is stepped back, so the next load-more asks for it
                        // again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // A failure ends with the same status 2 as a non-empty page, whatever page
                        // was requested.
                        refreshStatus.set(2);
                    }
                });

    }


    /**
     * Takes an integer code from the view: 99 requests the next page, 100 restarts at page 1.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<Integer>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {

            // Status 4 is set before the request, so the 2 or 3 set in the callbacks always
            // follows it.
            refreshStatus.set(4);
            // Any code other than 99 or 100 leaves pageIndex unchanged, so the same page is
            // requested again.
            if (integer == 99){
                //加载更多
                pageIndex++;
            }else if (integer == 100){
                //刷新
                pageIndex = 1;
            }


            // Always passes false for isIgnoreError, whatever the caller passed on earlier direct
            // calls.
            getTypesBooks(typeid,subTypeid,isEnd,false);

        }
    });

}
