/*
 * Drives the boutique page: one server call fills a top shortcut grid, a recommended-books list, a
 * sectioned bottom list and a banner pager. onCreate builds the top and recommend adapters with
 * click routing, and registerRxBus hooks up the Messenger receivers. choiceness fetches the data
 * and setData fans it out to every list. The bottom adapter and the banner items are rebuilt on
 * each load. transitionClick pages through alternative recommendations through getChangeChoicest,
 * which swaps only the recommend list, and loadStatus reports how the main load went.
 */
package com.lanrerix.readapp.findmodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.bookrackmodule.activity.BookListActivity;
import com.lanrerix.readapp.findmodule.adapter.BoutiqueBottomAdapter;
import com.lanrerix.readapp.findmodule.adapter.BoutiqueRecommendAdapter;
import com.lanrerix.readapp.findmodule.adapter.BoutiqueTopAdapter;
import com.lanrerix.readapp.findmodule.mode.BookListInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueBottomInInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueBottomInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;
import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BoutiqueVM extends BaseViewModel {
    /**
     * Adapters are held in ObservableFields so that the bound view picks up each adapter when
     * set() is called.
     */
    public ObservableField<BoutiqueTopAdapter> mBoutiqueTopAdapter = new ObservableField<>();
    public ObservableField<BoutiqueRecommendAdapter> mBoutiqueRecommendAdapter = new ObservableField<>();
    public ObservableField<BoutiqueBottomAdapter> mBoutiqueBottomAdapter = new ObservableField<>();
    /**
     * titles and imgIds are parallel lists: entry i of each forms top grid cell i, so the string
     * array and the four icons must stay in the same order and count.
     */
    public List<String> titles = new ArrayList<>();
    public List<Integer> imgIds = new ArrayList<>();
    /**
     * Backing list for the recommend adapter; it starts empty and is replaced by the server list
     * in setData.
     */
    private List<BoutiqueInfo.JingpintuijianBean> jingpintuijianBeans = new ArrayList<>();
    private BoutiqueRecommendAdapter boutiqueRecommendAdapter;
    /**
     * Scratch reference to the header row most recently built in setData; it is overwritten for
     * each section.
     */
    BoutiqueBottomInfo mBoutiqueBottomInfo;
    public ObservableField<String> send = new ObservableField<>();

    public MutableLiveData<Integer> getHeightListener = new MutableLiveData<>();

    /**
     * 0 means data was loaded, 1 means the request failed or errored, and 2 means the success
     * callback got a null response.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    /**
     * Set to an empty string whenever an Integer 0 arrives under the "123" token.
     */
    public MutableLiveData<String> parentVpPage = new MutableLiveData<>();

    /**
     * Receives the whole response before the lists are rebuilt, so observers see the raw data.
     */
    public MutableLiveData<BoutiqueInfo> boutiqueInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Starts at 0 and is only ever incremented, so the first transitionClick requests page 1.
     * Calling choiceness again does not reset it.
     */
    private int pageIndex;
    private String flag;
    /**
     * Shared by the top and bottom click handlers and overwritten on each click; each launch gets
     * a fresh Bundle.
     */
    private Bundle bundle;
    /**
     * Kept as a field so the bottom click listener can read rows from the adapter built by the
     * latest setData.
     */
    BoutiqueBottomAdapter mmBoutiqueBottomAdapter;

    public BoutiqueVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Position 0 of this array lines up with the first icon added below.
        titles = Arrays.asList(UiUtils.getResources().getStringArray(R.array.top_rcy));
        imgIds.add(R.mipmap.classification_icon);
        imgIds.add(R.mipmap.popularity_icon);
        imgIds.add(R.mipmap.end_icon);
        imgIds.add(R.mipmap.hot_search_icon);
        mBoutiqueTopAdapter.set(new BoutiqueTopAdapter(titles, imgIds));
        mBoutiqueTopAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 sends a bus message instead of starting a screen. Positions 1, 2 and
                // 3 open BookListActivity with book_list_key 0, 2 and 3, so position 2 passes key
                // 2. Any other position does nothing.
                switch (position) {
                    case 0:
                        // Sends payload 2 under the "boutique_class" token, so the screen change
                        // is left to whoever registers that token.
                        Messenger.getDefault().send(2, "boutique_class");
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putInt("book_list_key", 0);
                        startActivity(BookListActivity.class, bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putInt("book_list_key", 2);
                        startActivity(BookListActivity.class, bundle);
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putInt("book_list_key", 3);
                        startActivity(BookListActivity.class, bundle);
                        break;
                }
            }
        });
        // Created over the empty list so the view and its click listener exist before any data
        // arrives. Later loads call replaceData on this same instance.
        boutiqueRecommendAdapter = new BoutiqueRecommendAdapter(jingpintuijianBeans);
        mBoutiqueRecommendAdapter.set(boutiqueRecommendAdapter);

        mBoutiqueRecommendAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the book from the adapter's current data, so the click reflects whichever
                // of setData or getChangeChoicest replaced the list last.
                bundle.putInt("bookid", mBoutiqueRecommendAdapter.get().getData().get(position).getBook_id());
                startActivity(BookDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Only a value of 0 has an effect; other integers are ignored.
        Messenger.getDefault().register(this, "123", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 0) {
                    parentVpPage.setValue("");
                }
            }
        });
        Messenger.getDefault().register(this, "boutique_banner", BoutiqueInfo.BannerBean.class, new BindingConsumer<BoutiqueInfo.BannerBean>() {
            @Override
            public void call(BoutiqueInfo.BannerBean bannerBean) {
                // Type 1 opens BookDetailActivity with the banner's book_id. Type 2 opens
                // WebActivity with its url. Any other type starts the activity named by
                // android_page, or does nothing if that name is empty.
                if (bannerBean.getType() == 1) { //1说明是APP里面的跳转
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookid", bannerBean.getBook_id());
                    startActivity(BookDetailActivity.class, bundle);
                } else if (bannerBean.getType() == 2) { //2说明是跳转网页
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bannerBean.getUrl());
                    startActivity(WebActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(bannerBean.getAndroid_page())){
                        startActivity(bannerBean.getAndroid_page());
                    }
                }
            }
        });

    }

    /**
     * Sends only the current user id. Both the scheduler and the lifecycle transformers are
     * applied, so the callbacks run according to RxUtils and are tied to this view model's
     * lifecycle provider.
     */
    public void choiceness() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService()
                .choiceness(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BoutiqueInfo>>() {

                    @Override
                    public void onSuccess(BasicResponse<BoutiqueInfo> response) {
                        // A null response leaves every list untouched and reports status 2.
                        if (response != null) {
                            setData(response.getData());
                            loadStatus.setValue(0);
                        } else {
                            loadStatus.setValue(2);
                        }
                    }

                    @Override
                    public void onFail(BasicResponse<BoutiqueInfo> response) {
                        super.onFail(response);
                        // Failure and error both report status 1 and leave the previously shown
                        // data in place.
                        loadStatus.setValue(1);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadStatus.setValue(1);
                    }
                });
    }

    /**
     * Flattens the response into one list for the sectioned bottom adapter: a header row, then the
     * item rows for that section. If the array lists "热门小说" and then "猜你喜欢" with 3 and 2 books,
     * the list has 7 rows: header, positions 0 to 2, header, positions 0 to 1.
     */
    private void setData(BoutiqueInfo data) {
        boutiqueInfoMutableLiveData.setValue(data);
        jingpintuijianBeans = data.getJingpintuijian();
        // replaceData is called on the existing adapter instance, so the listener set in onCreate
        // stays attached.
        boutiqueRecommendAdapter.replaceData(jingpintuijianBeans);
        mBoutiqueRecommendAdapter.set(boutiqueRecommendAdapter);
        // Sections appear in the order of this string array. A string that matches no case adds
        // nothing, and a repeated string adds its section twice.
        List<String> strings = Arrays.asList(UiUtils.getStringArr(R.array.find_boutique_bottom));
        List<BoutiqueBottomInfo> boutiqueBottomInfos = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            switch (strings.get(i)) {
                case "热门小说":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "热门小说");
                    mBoutiqueBottomInfo.setTitle("热门小说");
                    boutiqueBottomInfos.add(mBoutiqueBottomInfo);
                    // Each book is copied field by field into a row object. Position is the index
                    // within this section, not within the flattened list.
                    for (int j = 0; j < data.getRemengxiaoshuo().size(); j++) {
                        BoutiqueBottomInInfo boutiqueBottomInInfo = new BoutiqueBottomInInfo();
                        boutiqueBottomInInfo.setAuthor(data.getRemengxiaoshuo().get(j).getAuthor());
                        boutiqueBottomInInfo.setBook_id(data.getRemengxiaoshuo().get(j).getBook_id());
                        boutiqueBottomInInfo.setBookstatus(data.getRemengxiaoshuo().get(j).getBookstatus());
                        boutiqueBottomInInfo.setDescription(data.getRemengxiaoshuo().get(j).getDescription());
                        boutiqueBottomInInfo.setFans(data.getRemengxiaoshuo().get(j).getFans());
                        boutiqueBottomInInfo.setImage(data.getRemengxiaoshuo().get(j).getImage());
                        boutiqueBottomInInfo.setTags(data.getRemengxiaoshuo().get(j).getTags());
                        boutiqueBottomInInfo.setTitle(data.getRemengxiaoshuo().get(j).getTitle());
                        boutiqueBottomInInfo.setType_name(data.getRemengxiaoshuo().get(j).getType_name());
                        boutiqueBottomInInfo.setView(data.getRemengxiaoshuo().get(j).getView());
                        boutiqueBottomInInfo.setWords(data.getRemengxiaoshuo().get(j).getWords());
                        boutiqueBottomInInfo.setPosition(j);
                        boutiqueBottomInfos.add(new BoutiqueBottomInfo(boutiqueBottomInInfo));
                    }
                    break;
                case "猜你喜欢":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "猜你喜欢");
                    mBoutiqueBottomInfo.setTitle("猜你喜欢");
                    boutiqueBottomInfos.add(mBoutiqueBottomInfo);
                    BoutiqueBottomInInfo boutiqueBottomInInfo = null;

                    // Same copy as the section above, but built from the "猜你喜欢" list.
                    for (int j = 0; j < data.getCainixihuan().size(); j++) {
                        boutiqueBottomInInfo = new BoutiqueBottomInInfo();
                        boutiqueBottomInInfo.setAuthor(data.getCainixihuan().get(j).getAuthor());
                        boutiqueBottomInInfo.setBook_id(data.getCainixihuan().get(j).getBook_id());
                        boutiqueBottomInInfo.setBookstatus(data.getCainixihuan().get(j).getBookstatus());
                        boutiqueBottomInInfo.setDescription(data.getCainixihuan().get(j).getDescription());
                        boutiqueBottomInInfo.setFans(data.getCainixihuan().get(j).getFans());
                        boutiqueBottomInInfo.setImage(data.getCainixihuan().get(j).getImage());
                        boutiqueBottomInInfo.setTags(data.getCainixihuan().get(j).getTags());
                        boutiqueBottomInInfo.setTitle(data.getCainixihuan().get(j).getTitle());
                        boutiqueBottomInInfo.setType_name(data.getCainixihuan().get(j).getType_name());
                        boutiqueBottomInInfo.setView(data.getCainixihuan().get(j).getView());
                        boutiqueBottomInInfo.setWords(data.getCainixihuan().get(j).getWords());
                        BoutiqueBottomInfo boutiqueBottomInfo = new BoutiqueBottomInfo(boutiqueBottomInInfo);
                        boutiqueBottomInInfo.setPosition(j);
                        boutiqueBottomInfos.add(boutiqueBottomInfo);
                    }
                    break;
                case "完结好书": //只取第一本书展示，完整列表整体带上
                    // The row is built from the first book, so an empty list adds no section.
                    if (data.getWanjiehaoshu().isEmpty()) {
                        break;
                    }
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "完结好书");
                    mBoutiqueBottomInfo.setTitle("完结好书");
                    boutiqueBottomInfos.add(mBoutiqueBottomInfo);
                    // Only a single item row is added. It carries the first book's fields plus the
                    // whole list and the flag "精品完结好书", so the adapter can show the rest from that
                    // one row.
                    boutiqueBottomInInfo = new BoutiqueBottomInInfo();
                    boutiqueBottomInInfo.setAuthor(data.getWanjiehaoshu().get(0).getAuthor());
                    boutiqueBottomInInfo.setBook_id(data.getWanjiehaoshu().get(0).getBook_id());
                    boutiqueBottomInInfo.setBookstatus(data.getWanjiehaoshu().get(0).getBookstatus());
                    boutiqueBottomInInfo.setDescription(data.getWanjiehaoshu().get(0).getDescription());
                    boutiqueBottomInInfo.setFans(data.getWanjiehaoshu().get(0).getFans());
                    boutiqueBottomInInfo.setImage(data.getWanjiehaoshu().get(0).getImage());
                    boutiqueBottomInInfo.setTags(data.getWanjiehaoshu().get(0).getTags());
                    boutiqueBottomInInfo.setTitle(data.getWanjiehaoshu().get(0).getTitle());
                    boutiqueBottomInInfo.setType_name(data.getWanjiehaoshu().get(0).getType_name());
                    boutiqueBottomInInfo.setView(data.getWanjiehaoshu().get(0).getView());
                    boutiqueBottomInInfo.setWords(data.getWanjiehaoshu().get(0).getWords());
                    boutiqueBottomInInfo.setWanjiehaoshuBeans(data.getWanjiehaoshu());
                    boutiqueBottomInInfo.setFlag("精品完结好书");
                    boutiqueBottomInfos.add(new BoutiqueBottomInfo(boutiqueBottomInInfo));
                    break;
            }
        }
        //添加多条banner数据
        addPage(data);

        // A new adapter is made on each load, so the click listener must be attached again below.
        // It reads rows through mmBoutiqueBottomAdapter.
        mmBoutiqueBottomAdapter = new BoutiqueBottomAdapter(boutiqueBottomInfos, 2);
        mBoutiqueBottomAdapter.set(mmBoutiqueBottomAdapter);
        mmBoutiqueBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BoutiqueBottomInfo boutiqueBottomInfo = mmBoutiqueBottomAdapter.getData().get(position);
                // Header rows open a full list, and item rows open the book they wrap.
                if (boutiqueBottomInfo.isHeader) {
                    // The header title is compared with string resources to pick book_list_key: 1,
                    // 1, 2 or 6. A header whose title matches none of them does nothing when
                    // clicked.
                    if (TextUtils.equals(boutiqueBottomInfo.getTitle(), UiUtils.getString(R.string.book_list_title))) {
                        bundle = new Bundle();
                        bundle.putInt("book_list_key", 1);
                        startActivity(BookListActivity.class, bundle);
                    } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), UiUtils.getString(R.string.book_list_title_hot))) {
                        bundle = new Bundle();
                        bundle.putInt("book_list_key", 1);
                        startActivity(BookListActivity.class, bundle);
                    } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), UiUtils.getString(R.string.book_list_title_end))) {
                        bundle = new Bundle();
                        bundle.putInt("book_list_key", 2);
                        startActivity(BookListActivity.class, bundle);
                    } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), UiUtils.getString(R.string.book_detail_guess_you_like))) { //猜你喜欢更多
                        bundle = new Bundle();
                        bundle.putInt("book_list_key", 6);
                        startActivity(BookListActivity.class, bundle);
                    }
                } else {
                    bundle = new Bundle();
                    // t is the BoutiqueBottomInInfo wrapped by this row; its book_id drives the
                    // detail screen.
                    BoutiqueBottomInInfo t = boutiqueBottomInfo.t;
                    bundle.putInt("bookid", t.getBook_id());
                    startActivity(BookDetailActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Clears first, so reloading replaces the banner pages instead of appending to them. Each
     * banner gets one BoutiqueVpItemVM with this view model as parent. An empty banner list leaves
     * the pager with no pages.
     */
    public void addPage(BoutiqueInfo boutiqueInfo) {
        items.clear();
        for (int i = 0; i < boutiqueInfo.getBanner().size(); i++) {
            this.items.add(new BoutiqueVpItemVM(this, boutiqueInfo.getBanner().get(i)));
        }
    }

    //banner 子项
    public ObservableList<BoutiqueVpItemVM> items = new ObservableArrayList<>();

    //绑定 ViewPagerAdapter viewpager 的单个Item的布局
    public ItemBinding<BoutiqueVpItemVM> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_boutique_vp_img);


    /**
     * Increments before requesting, so each click asks for the next page of alternative
     * recommendations.
     */
    public BindingCommand transitionClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pageIndex++;
            getChangeChoicest();
        }
    });

    /**
     * Sends the user id and pageIndex, then replaces only the recommend list with getChoicest().
     * It overrides only onSuccess, so loadStatus never changes here.
     */
    public void getChangeChoicest() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", pageIndex);
        IdeaApi.getApiService().getChangeChoicest(map).compose(RxUtils.applySchedulers()).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {
                        boutiqueRecommendAdapter.replaceData(response.getData().getChoicest());
                        mBoutiqueRecommendAdapter.set(boutiqueRecommendAdapter);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs after super.onDestroy; the adapters and lists are dropped and become null, so no
        // code may use these fields after this point.
        super.onDestroy();
        mBoutiqueTopAdapter = null;
        mBoutiqueRecommendAdapter = null;
        mBoutiqueBottomAdapter = null;
        mmBoutiqueBottomAdapter = null;
        boutiqueRecommendAdapter = null;
        titles = null;
        imgIds = null;
        send = null;
    }


}
