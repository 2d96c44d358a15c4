/*
 * Backs the search screen: it loads stored search history from SPUtils as a JSON list. It fetches
 * the recommendation page (hot keywords and guessed-interest books) and keyword results through
 * IdeaApi, exposing each list as an adapter inside an ObservableField for data binding. Searches
 * from the box, history and hot keywords all end in GetSearchList, whose result replaces
 * mSearchResultAdapter; only box searches pass through saveSearchHistory, which prepends the
 * keyword and rewrites the stored JSON. onCreate must run first, since it creates the history
 * adapter that clicks and saveSearchHistory use.
 */
package com.lanrerix.readapp.findmodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.findmodule.adapter.SearchGuessYouLikeAdapter;
import com.lanrerix.readapp.findmodule.adapter.SearchHistoryAdapter;
import com.lanrerix.readapp.findmodule.adapter.SearchHotAdapter;
import com.lanrerix.readapp.findmodule.adapter.SearchResultAdapter;
import com.lanrerix.readapp.findmodule.mode.SearchContentInfo;
import com.lanrerix.readapp.findmodule.mode.SearchInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

public class SearchVM extends BaseViewModel {
    /**
     * Each adapter sits in an ObservableField so that set(...) with a new adapter rebinds the
     * list; hot and guess stay empty until SearchIndex succeeds, results until GetSearchList
     * succeeds.
     */
    public ObservableField<SearchHotAdapter> mSearchHotAdapter = new ObservableField<>();
    public ObservableField<SearchGuessYouLikeAdapter> mSearchGuessYouLikeAdapter = new ObservableField<>();
    public ObservableField<SearchHistoryAdapter> mSearchHistoryAdapter = new ObservableField<>();
    public ObservableField<SearchResultAdapter> mSearchResultAdapter = new ObservableField<>();

    /**
     * Set only by backClick, always to "1"; the change itself is the signal.
     */
    public MutableLiveData<String> finishActivity = new MutableLiveData<>();
    public ObservableField<String> searchContent = new ObservableField<>();
    /**
     * Newest-first keywords; replaced in onCreate by the list decoded from the search_history
     * preference, or left as this empty list when that string is empty.
     */
    public List<String> historyArr = new ArrayList<>();

    public SearchVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An empty string (the default, or what clearHistoryClick writes) means no history, so
        // parsing is skipped and historyArr stays empty.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("search_history", ""))) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic type so Gson builds a List<String>, e.g. ["a","b"]
            // becomes a two-element list.
            historyArr = gson.fromJson(SPUtils.getInstance().getString("search_history", ""), new TypeToken<List<String>>() {
            }.getType());
        }


        mSearchHistoryAdapter.set(new SearchHistoryAdapter(historyArr));
        mSearchHistoryAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's delete icon removes the entry; the preference is then rewritten
                // from historyArr as JSON.
                if (view.getId() == R.id.itemSearchHistoryDeleteImg) {//删除历史记录
                    mSearchHistoryAdapter.get().notifyItemRemoved(position);
                    mSearchHistoryAdapter.get().getData().remove(position);
                    Gson gson = new Gson();
                    SPUtils.getInstance().put("search_history", gson.toJson(historyArr));
                }
            }
        });

        mSearchHistoryAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//搜索历史记录列表
                // A past keyword is searched directly, not through saveSearchHistory, so history
                // order does not change.
                searchContent.set(mSearchHistoryAdapter.get().getData().get(position));

                GetSearchList(searchContent.get());
            }
        });
    }

    //返回按钮
    public BindingCommand backClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finishActivity.setValue("1");
        }
    });

    //清除历史记录
    public BindingCommand clearHistoryClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Clears the list in place, redraws it, and stores an empty string, which onCreate
            // reads as no history next time.
            mSearchHistoryAdapter.get().getData().clear();
            mSearchHistoryAdapter.get().notifyDataSetChanged();
            SPUtils.getInstance().put("search_history", "");
        }
    });

    //搜索
    public BindingCommand searchClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Empty or null input only shows a toast; nothing is searched or saved.
            if (TextUtils.isEmpty(searchContent.get())) {
                ToastUtils.normal(UiUtils.getString(R.string.search_empty_tip));
                return;
            }
            saveSearchHistory();
        }
    });

    public void saveSearchHistory() {
        // Index 0 puts the newest keyword first; an earlier copy is not removed, so searching "x"
        // twice stores ["x","x",...].
        historyArr.add(0, searchContent.get()); // 最新的记录排在最前面

        mSearchHistoryAdapter.get().notifyDataSetChanged();//刷新列表
        Gson gson = new Gson();
        SPUtils.getInstance().put("search_history", gson.toJson(historyArr));

        // The keyword is passed as an argument, so clearing the box right after does not change
        // the request.
        GetSearchList(searchContent.get());
        //通知界面清空搜索内容
        uc.clearSearchContent.setValue("1");
    }

    /**
     * 搜索推荐首页
     */
    public void SearchIndex() {
        // Only the user id is sent; both recommendation adapters are rebuilt on every success, so
        // their click listeners are attached here each time.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().SearchIndex(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse<SearchInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<SearchInfo> response) {
                        mSearchHotAdapter.set(new SearchHotAdapter(response.getData().getHotSearch()));
                        mSearchGuessYouLikeAdapter.set(new SearchGuessYouLikeAdapter(response.getData().getUserLikes()));


                        //猜你喜欢
                        mSearchGuessYouLikeAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                // Opens BookDetailActivity with the tapped book's id under
                                // "bookid".
                                bundle.putInt("bookid", mSearchGuessYouLikeAdapter.get().getData().get(position).getBook_id());
                                startActivity(BookDetailActivity.class, bundle);
                            }
                        });
                        //热门搜索
                        mSearchHotAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A hot keyword is searched and copied into the box, but not added
                                // to history.
                                GetSearchList(mSearchHotAdapter.get().getData().get(position).getKey_word());

                                searchContent.set(mSearchHotAdapter.get().getData().get(position).getKey_word());
                            }
                        });
                    }
                });
    }

    //获取搜索结果
    public void GetSearchList(final String keyword) {
        Map<String, Object> map = new HashMap<>();
        // keyword is final so the callback can hand it to the result adapter along with the list.
        map.put("userid", GetLoginData.getUserId());
        map.put("keyword", keyword);
        IdeaApi.getApiService().GetSearchList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse<SearchContentInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<SearchContentInfo> response) {
                        // A response with null data leaves the previous results adapter in place.
                        if (response.getData() != null) {
                            mSearchResultAdapter.set(new SearchResultAdapter(response.getData().getSearchList(), keyword));

                            mSearchResultAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("bookid", mSearchResultAdapter.get().getData().get(position).getBook_id());
                                    startActivity(BookDetailActivity.class, bundle);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops all references once the lifecycle ends; nothing in this object may be used after
        // onDestroy.
        mSearchHotAdapter = null;
        mSearchGuessYouLikeAdapter = null;
        mSearchHistoryAdapter = null;
        mSearchResultAdapter = null;

        finishActivity = null;
        searchContent = null;
        historyArr = null;
    }

    /**
     * Extra UI signals; clearSearchContent is set to "1" after each saved search.
     */
    public UiChangeListener uc = new UiChangeListener();

    public class UiChangeListener {
        public MutableLiveData<String> clearSearchContent = new MutableLiveData<>();
    }
}
