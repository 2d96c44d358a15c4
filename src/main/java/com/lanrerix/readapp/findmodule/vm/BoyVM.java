/*
 * Drives one tab of the find screen in two variants chosen by flag: "0" uses the boy lists and
 * adapter type 0, and any other value uses the girl lists and type 1. findBoy and findGirl each
 * fetch a response and pass it to setData. setData publishes the response through LiveData and
 * builds three things from it: the top recommendation adapter, the banner page items, and a flat
 * list of header rows each followed by its book rows for the bottom adapter. onCreate must run
 * before setData, since it creates the bottom adapter that setData fills. Header clicks either
 * open BookListActivity or send a change request for the next page, counted in the shared
 * pageIndex, whose result replaces the book list held by the row just under the header.
 * registerRxBus adds bus handlers that report this tab's flag and open a banner's target.
 */
package com.lanrerix.readapp.findmodule.vm;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.bookrackmodule.activity.BookListActivity;
import com.lanrerix.readapp.findmodule.adapter.BoutiqueBottomAdapter;
import com.lanrerix.readapp.findmodule.adapter.BoyAndGirlTopAdapter;
import com.lanrerix.readapp.findmodule.mode.BookListInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueBottomInInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueBottomInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;
import com.lanrerix.readapp.findmodule.mode.FindBoyAndGirlInfo;
import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;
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

/**
 * Extends the mvvmhabit BaseViewModel, whose startActivity, getLifecycleProvider and registerRxBus
 * hooks this class uses for navigation, request lifetime and bus handlers.
 */
public class BoyVM extends BaseViewModel {
    /**
     * Binding target for the bottom list. It holds null until the first setData, which sets it to
     * mBoutiqueBottomAdapter only after that adapter's data has been replaced.
     */
    public ObservableField<BoutiqueBottomAdapter> bottomAdapter = new ObservableField<>();
    /**
     * Created in onCreate and reused across responses: setData swaps its contents with replaceData
     * and re-registers its click listener, and the change methods receive it as a parameter to
     * update rows in place.
     */
    private BoutiqueBottomAdapter mBoutiqueBottomAdapter;

    /**
     * Scratch reference to the header row most recently built in setData's loop. Each section case
     * overwrites it, and the 完结好书 case retitles it after it has already been added to the list.
     */
    BoutiqueBottomInfo mBoutiqueBottomInfo;
    /**
     * Replaced with a fresh BoyAndGirlTopAdapter on each setData. Its click listener reads through
     * this field, so a click uses whichever adapter is current at click time.
     */
    public ObservableField<BoyAndGirlTopAdapter> mBoyAndGirlTopAdapter = new ObservableField<>();
    /**
     * Receives this tab's flag whenever message "123" carries 2, so the observer can tell
     * which tab sent it.
     */
    public MutableLiveData<String> parentVpPage = new MutableLiveData<>();
    /**
     * Receives the whole response at the start of setData, so observers get it before the banner,
     * top and bottom lists are rebuilt.
     */
    public MutableLiveData<FindBoyAndGirlInfo> findBoyAndGirlInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Bound command whose only effect is a toast; it reads and changes no state.
     */
    public BindingCommand testClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.normal("点击男生或女生");
        }
    });
    /**
     * Variant switch read by onCreate, setData, the header click handler and the "123" bus
     * handler. TextUtils.equals treats null as unequal to "0", so a null flag selects the girl
     * variant, like any value other than "0".
     */
    private String flag;

    /**
     * Stores the flag only; the bottom adapter is not built until onCreate, so setData must not
     * run before onCreate.
     */
    public BoyVM(@NonNull Application application, String flag) {
        super(application);
        this.flag = flag;

    }

    /**
     * Creates the bottom adapter with an empty list and view type 0 for flag "0", or 1 otherwise.
     * The type stays fixed for this adapter, and later responses only replace its data.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (TextUtils.equals(flag, "0")) {
            mBoutiqueBottomAdapter = new BoutiqueBottomAdapter(new ArrayList<>(), 0);
        }else {
            mBoutiqueBottomAdapter = new BoutiqueBottomAdapter(new ArrayList<>(), 1);
        }

    }

    /**
     * Registers bus handlers with this view model as the receiver, each keyed by a token string
     * and a payload class.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();

        // Only 2, this page's position, publishes the flag. Any other integer on this token is
        // ignored.
        Messenger.getDefault().register(this, "123", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 2) {

                    parentVpPage.setValue(flag);
                }
            }
        });

        // Opens a banner's target when a banner is posted on "boy_banner". Type 1 opens
        // BookDetailActivity with the book id, and type 2 opens WebActivity with the url. Any
        // other type falls back to starting android_page by name, and nothing happens when that
        // field is null or empty.
        Messenger.getDefault().register(this, "boy_banner", BoutiqueInfo.BannerBean.class, new BindingConsumer<BoutiqueInfo.BannerBean>() {
            @Override
            public void call(BoutiqueInfo.BannerBean bannerBean) {
                if (bannerBean.getType() == 1) {
                    // Uses the same "bookid" key as the top and bottom row clicks, so
                    // BookDetailActivity receives one key from all three entry points.
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookid", bannerBean.getBook_id());
                    startActivity(BookDetailActivity.class, bundle);
                } else if (bannerBean.getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bannerBean.getUrl());
                    startActivity(WebActivity.class, bundle);
                } else if (!TextUtils.isEmpty(bannerBean.getAndroid_page())) {
                    startActivity(bannerBean.getAndroid_page());
                }

            }
        });
    }

    /**
     * Sends the logged-in user id as the only request parameter and routes a successful response
     * to setData.
     */
    public void findBoy() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());

        IdeaApi.getApiService().findBoy(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步

                .compose(RxUtils.applySchedulers())//线程调度
                .subscribe(new DefaultObserver<BasicResponse<FindBoyAndGirlInfo>>() {

                    @Override
                    public void onSuccess(BasicResponse<FindBoyAndGirlInfo> response) {
                        // Null data skips setData entirely, so the banners, top list and bottom
                        // list keep their previous content.
                        if (response.getData() != null) {
                            setData(response.getData());
                        }


                    }
                });
    }

    /**
     * Same request shape as findBoy against the girls endpoint. Both feed setData, which picks
     * lists and titles by flag rather than by which endpoint answered, so findGirl has to be
     * paired with a tab whose flag is not "0" to fill the girl sections.
     */
    public void findGirl() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());

        IdeaApi.getApiService().findGirls(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步

                .compose(RxUtils.applySchedulers())//线程调度
                .subscribe(new DefaultObserver<BasicResponse<FindBoyAndGirlInfo>>() {

                    @Override
                    public void onSuccess(BasicResponse<FindBoyAndGirlInfo> response) {
                        if (response.getData() != null) {
                            setData(response.getData());
                        }
                    }
                });
    }

    /**
     * Banner pages for the view pager, cleared and rebuilt by addPage on each setData.
     */
    public ObservableList<BoutiqueVpItemVM> items = new ObservableArrayList<>();
    /**
     * Binds each page item to the viewModel variable of the item_boutique_vp_img layout.
     */
    public ItemBinding<BoutiqueVpItemVM> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_boutique_vp_img);

    /**
     * Page counter shared by all four change requests. Each change tap increments it before its
     * request, and setData does not reset it. Starting from 0, the first tap sends page 1. Tapping
     * the boy 完结 header twice and then the boy 精品 header sends pages 1, 2 and 3, so taps on one
     * section advance the page of another.
     */
    private int pageIndex;
    /**
     * Reusable buffers for the change responses: each successful refresh clears the matching list
     * and refills it with beans copied from the response before handing it to the row.
     */
    List<FindBoyAndGirlInfo.NanshengwanjieBean> BoysCompleteTempList = new ArrayList<>();

    List<FindBoyAndGirlInfo.NvShengWanJieBean> GirlCompleteTempList = new ArrayList<>();

    private List<FindBoyAndGirlInfo.NanshengjingpinBean> NanShengJingPingListTemp = new ArrayList<>();

    private List<FindBoyAndGirlInfo.NvShengJingPingBean> NvShengJingPingListTemp = new ArrayList<>();

    /**
     * Builds everything the tab shows from one response. The section order comes from
     * finBookListType: the variant's own header text first, then the entries of
     * R.array.find_boutique_boy_and_girl. Each entry is matched against five literal titles, and
     * entries that match none add nothing.
     */
    private void setData(FindBoyAndGirlInfo findBoyAndGirlInfo) {
        findBoyAndGirlInfoMutableLiveData.setValue(findBoyAndGirlInfo);
        List<String> finBookListType = new ArrayList<>();
        // Index 0 holds the variant-specific section name, so the first section depends on flag
        // while the rest come from the shared array.
        if (TextUtils.equals(flag, "0")) {
            finBookListType.add(0, UiUtils.getString(R.string.find_boutique_boy));

            // Top adapter type mirrors the bottom one, 0 for the boy variant and 1 otherwise, and
            // both variants feed it the zhubiantuijian list.
            mBoyAndGirlTopAdapter.set(new BoyAndGirlTopAdapter(findBoyAndGirlInfo.getZhubiantuijian(), 0));
        }else {
            mBoyAndGirlTopAdapter.set(new BoyAndGirlTopAdapter(findBoyAndGirlInfo.getZhubiantuijian(),1));
            finBookListType.add(0, UiUtils.getString(R.string.find_boutique_girl));
        }


        // Registered on the new top adapter each time. It reads the book id at the clicked
        // position of that adapter's current data and opens BookDetailActivity.
        mBoyAndGirlTopAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("bookid", mBoyAndGirlTopAdapter.get().getData().get(position).getBook_id());
                startActivity(BookDetailActivity.class, bundle);
            }
        });

        // Array entries are appended after the variant header, so a title present both at index 0
        // and in the array produces its section twice.
        finBookListType.addAll(Arrays.asList(UiUtils.getStringArr(R.array.find_boutique_boy_and_girl)));
        // Flat list for the sectioned adapter. Every section adds one header row, built with the
        // two-argument constructor, followed by its book rows. A header at position p therefore
        // has its first book at p + 1, which the change methods rely on.
        List<BoutiqueBottomInfo> boutiqueBottomInfoList = new ArrayList<>();
        // Walks the names in order, so sections appear in the same order as finBookListType.
        for (int i = 0; i < finBookListType.size(); i++) {
            switch (finBookListType.get(i)) {
                // Girl 精品 section: one row built from the first book, with the whole list attached
                // through setNvshengjingpinBeans. Reading get(0) requires the list to hold at
                // least one book. The attached list is what getChangeGirlsChoicest later replaces.
                case "女生精品":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "女生精品");
                    mBoutiqueBottomInfo.setTitle("女生精品");
                    boutiqueBottomInfoList.add(mBoutiqueBottomInfo);
                    BoutiqueBottomInInfo nvsjptinInfo = new BoutiqueBottomInInfo();
                    nvsjptinInfo.setAuthor(findBoyAndGirlInfo.getNvshengjingpin().get(0).getAuthor());
                    nvsjptinInfo.setBook_id(findBoyAndGirlInfo.getNvshengjingpin().get(0).getBook_id());
                    nvsjptinInfo.setBookstatus(findBoyAndGirlInfo.getNvshengjingpin().get(0).getBookstatus());
                    nvsjptinInfo.setDescription(findBoyAndGirlInfo.getNvshengjingpin().get(0).getDescription());
                    nvsjptinInfo.setFans(findBoyAndGirlInfo.getNvshengjingpin().get(0).getFans());
                    nvsjptinInfo.setImage(findBoyAndGirlInfo.getNvshengjingpin().get(0).getImage());
                    nvsjptinInfo.setTags(findBoyAndGirlInfo.getNvshengjingpin().get(0).getTags());
                    nvsjptinInfo.setTitle(findBoyAndGirlInfo.getNvshengjingpin().get(0).getTitle());
                    nvsjptinInfo.setType_name(findBoyAndGirlInfo.getNvshengjingpin().get(0).getType_name());
                    nvsjptinInfo.setView(findBoyAndGirlInfo.getNvshengjingpin().get(0).getView());
                    nvsjptinInfo.setWords(findBoyAndGirlInfo.getNvshengjingpin().get(0).getWords());
                    nvsjptinInfo.setNvshengjingpinBeans(findBoyAndGirlInfo.getNvshengjingpin());
                    nvsjptinInfo.setFlag("女生精品");
                    boutiqueBottomInfoList.add(new BoutiqueBottomInfo(nvsjptinInfo));
                    break;

                // Boy counterpart of the 女生精品 case: the same single row with the full list
                // attached, later replaced by getChangeBoysChoicest. It also reads get(0), so the
                // list needs at least one book.
                case "男生精品":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "男生精品");
                    mBoutiqueBottomInfo.setTitle("男生精品");
                    boutiqueBottomInfoList.add(mBoutiqueBottomInfo);
                    BoutiqueBottomInInfo nsjptinInfo = new BoutiqueBottomInInfo();
                    nsjptinInfo.setAuthor(findBoyAndGirlInfo.getNanshengjingpin().get(0).getAuthor());
                    nsjptinInfo.setBook_id(findBoyAndGirlInfo.getNanshengjingpin().get(0).getBook_id());
                    nsjptinInfo.setBookstatus(findBoyAndGirlInfo.getNanshengjingpin().get(0).getBookstatus());
                    nsjptinInfo.setDescription(findBoyAndGirlInfo.getNanshengjingpin().get(0).getDescription());
                    nsjptinInfo.setFans(findBoyAndGirlInfo.getNanshengjingpin().get(0).getFans());
                    nsjptinInfo.setImage(findBoyAndGirlInfo.getNanshengjingpin().get(0).getImage());
                    nsjptinInfo.setTags(findBoyAndGirlInfo.getNanshengjingpin().get(0).getTags());
                    nsjptinInfo.setTitle(findBoyAndGirlInfo.getNanshengjingpin().get(0).getTitle());
                    nsjptinInfo.setType_name(findBoyAndGirlInfo.getNanshengjingpin().get(0).getType_name());
                    nsjptinInfo.setView(findBoyAndGirlInfo.getNanshengjingpin().get(0).getView());
                    nsjptinInfo.setWords(findBoyAndGirlInfo.getNanshengjingpin().get(0).getWords());
                    BoutiqueBottomInfo nanshengjingpin = new BoutiqueBottomInfo(nsjptinInfo);
                    nsjptinInfo.setNanshengjingpinBeans(findBoyAndGirlInfo.getNanshengjingpin());
                    nsjptinInfo.setFlag("男生精品");
                    boutiqueBottomInfoList.add(nanshengjingpin);
                    break;
                // Popular section: one header, then one row per book with no attached list, so it
                // has no in-place refresh and its header opens a book list instead. An empty list
                // yields a lone header.
                case "人气小说":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "人气小说");
                    mBoutiqueBottomInfo.setTitle("人气小说");
                    boutiqueBottomInfoList.add(mBoutiqueBottomInfo);

                    // The boy variant reads nanshengrenqi; any other flag reads nvshengrenqi.
                    if (TextUtils.equals(flag, "0")) {
                        for (int j = 0; j < findBoyAndGirlInfo.getNanshengrenqi().size(); j++) {

                            BoutiqueBottomInInfo nsrqInfo = new BoutiqueBottomInInfo();
                            nsrqInfo.setAuthor(findBoyAndGirlInfo.getNanshengrenqi().get(j).getAuthor());
                            nsrqInfo.setBook_id(findBoyAndGirlInfo.getNanshengrenqi().get(j).getBook_id());
                            nsrqInfo.setBookstatus(findBoyAndGirlInfo.getNanshengrenqi().get(j).getBookstatus());
                            nsrqInfo.setDescription(findBoyAndGirlInfo.getNanshengrenqi().get(j).getDescription());
                            nsrqInfo.setFans(findBoyAndGirlInfo.getNanshengrenqi().get(j).getFans());
                            nsrqInfo.setImage(findBoyAndGirlInfo.getNanshengrenqi().get(j).getImage());
                            nsrqInfo.setTags(findBoyAndGirlInfo.getNanshengrenqi().get(j).getTags());
                            nsrqInfo.setTitle(findBoyAndGirlInfo.getNanshengrenqi().get(j).getTitle());
                            nsrqInfo.setType_name(findBoyAndGirlInfo.getNanshengrenqi().get(j).getType_name());
                            nsrqInfo.setView(findBoyAndGirlInfo.getNanshengrenqi().get(j).getView());
                            nsrqInfo.setWords(findBoyAndGirlInfo.getNanshengrenqi().get(j).getWords());

                            boutiqueBottomInfoList.add(new BoutiqueBottomInfo(nsrqInfo));
                        }
                    } else {
                        for (int j = 0; j < findBoyAndGirlInfo.getNvshengrenqi().size(); j++) {

                            BoutiqueBottomInInfo nsrqInfo = new BoutiqueBottomInInfo();
                            nsrqInfo.setAuthor(findBoyAndGirlInfo.getNvshengrenqi().get(j).getAuthor());
                            nsrqInfo.setBook_id(findBoyAndGirlInfo.getNvshengrenqi().get(j).getBook_id());
                            nsrqInfo.setBookstatus(findBoyAndGirlInfo.getNvshengrenqi().get(j).getBookstatus());
                            nsrqInfo.setDescription(findBoyAndGirlInfo.getNvshengrenqi().get(j).getDescription());
                            nsrqInfo.setFans(findBoyAndGirlInfo.getNvshengrenqi().get(j).getFans());
                            nsrqInfo.setImage(findBoyAndGirlInfo.getNvshengrenqi().get(j).getImage());
                            nsrqInfo.setTags(findBoyAndGirlInfo.getNvshengrenqi().get(j).getTags());
                            nsrqInfo.setTitle(findBoyAndGirlInfo.getNvshengrenqi().get(j).getTitle());
                            nsrqInfo.setType_name(findBoyAndGirlInfo.getNvshengrenqi().get(j).getType_name());
                            nsrqInfo.setView(findBoyAndGirlInfo.getNvshengrenqi().get(j).getView());
                            nsrqInfo.setWords(findBoyAndGirlInfo.getNvshengrenqi().get(j).getWords());

                            boutiqueBottomInfoList.add(new BoutiqueBottomInfo(nsrqInfo));
                        }
                    }
                    break;
                case "完结好书":
                    // The row is built from the first book, so an empty list adds no section.
                    if ((TextUtils.equals(flag, "0") ? findBoyAndGirlInfo.getNanshengwanjie() : findBoyAndGirlInfo.getNvshengwanjie()).isEmpty()) {
                        break;
                    }
                    // The header is added as 完结好书 and then retitled below to 男完結好书 or 女完结好书. The
                    // click handler matches only the retitled values, which is what makes this
                    // header refreshable.
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "完结好书");
                    mBoutiqueBottomInfo.setTitle("完结好书");
                    boutiqueBottomInfoList.add(mBoutiqueBottomInfo);
                    if (TextUtils.equals(flag, "0")) {
                        mBoutiqueBottomInfo.setTitle("男完结好书");
                        // The row carries the first completed book plus the whole list and the
                        // flag 男完结好书; getChangeBoysComplete later swaps that attached list.
                        BoutiqueBottomInInfo wjInfo = new BoutiqueBottomInInfo();
                        wjInfo.setAuthor(findBoyAndGirlInfo.getNanshengwanjie().get(0).getAuthor());
                        wjInfo.setBook_id(findBoyAndGirlInfo.getNanshengwanjie().get(0).getBook_id());
                        wjInfo.setBookstatus(findBoyAndGirlInfo.getNanshengwanjie().get(0).getBookstatus());
                        wjInfo.setDescription(findBoyAndGirlInfo.getNanshengwanjie().get(0).getDescription());
                        wjInfo.setFans(findBoyAndGirlInfo.getNanshengwanjie().get(0).getFans());
                        wjInfo.setImage(findBoyAndGirlInfo.getNanshengwanjie().get(0).getImage());
                        wjInfo.setTags(findBoyAndGirlInfo.getNanshengwanjie().get(0).getTags());
                        wjInfo.setTitle(findBoyAndGirlInfo.getNanshengwanjie().get(0).getTitle());
                        wjInfo.setType_name(findBoyAndGirlInfo.getNanshengwanjie().get(0).getType_name());
                        wjInfo.setView(findBoyAndGirlInfo.getNanshengwanjie().get(0).getView());
                        wjInfo.setWords(findBoyAndGirlInfo.getNanshengwanjie().get(0).getWords());
                        wjInfo.setFlag("男完结好书");
                        wjInfo.setNanshengwanjieBeans(findBoyAndGirlInfo.getNanshengwanjie());
                        boutiqueBottomInfoList.add(new BoutiqueBottomInfo(wjInfo));
                    } else {
                        mBoutiqueBottomInfo.setTitle("女完结好书");
                        BoutiqueBottomInInfo wjInfo = new BoutiqueBottomInInfo();
                        wjInfo.setAuthor(findBoyAndGirlInfo.getNvshengwanjie().get(0).getAuthor());
                        wjInfo.setBook_id(findBoyAndGirlInfo.getNvshengwanjie().get(0).getBook_id());
                        wjInfo.setBookstatus(findBoyAndGirlInfo.getNvshengwanjie().get(0).getBookstatus());
                        wjInfo.setDescription(findBoyAndGirlInfo.getNvshengwanjie().get(0).getDescription());
                        wjInfo.setFans(findBoyAndGirlInfo.getNvshengwanjie().get(0).getFans());
                        wjInfo.setImage(findBoyAndGirlInfo.getNvshengwanjie().get(0).getImage());
                        wjInfo.setTags(findBoyAndGirlInfo.getNvshengwanjie().get(0).getTags());
                        wjInfo.setTitle(findBoyAndGirlInfo.getNvshengwanjie().get(0).getTitle());
                        wjInfo.setType_name(findBoyAndGirlInfo.getNvshengwanjie().get(0).getType_name());
                        wjInfo.setView(findBoyAndGirlInfo.getNvshengwanjie().get(0).getView());
                        wjInfo.setWords(findBoyAndGirlInfo.getNvshengwanjie().get(0).getWords());
                        wjInfo.setFlag("女完结好书");
                        wjInfo.setNvshengwanjieBeans(findBoyAndGirlInfo.getNvshengwanjie());
                        boutiqueBottomInfoList.add(new BoutiqueBottomInfo(wjInfo));
                    }
                    break;
                // The 猜你喜欢 section uses the same cainixihuan list in both variants: a header and
                // one row per book, with the header opening a book list.
                case "猜你喜欢":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "猜你喜欢");
                    mBoutiqueBottomInfo.setTitle("猜你喜欢");
                    boutiqueBottomInfoList.add(mBoutiqueBottomInfo);
                    for (int j = 0; j < findBoyAndGirlInfo.getCainixihuan().size(); j++) {
                        BoutiqueBottomInInfo cnxhInfo = new BoutiqueBottomInInfo();
                        cnxhInfo.setAuthor(findBoyAndGirlInfo.getCainixihuan().get(j).getAuthor());
                        cnxhInfo.setBook_id(findBoyAndGirlInfo.getCainixihuan().get(j).getBook_id());
                        cnxhInfo.setBookstatus(findBoyAndGirlInfo.getCainixihuan().get(j).getBookstatus());
                        cnxhInfo.setDescription(findBoyAndGirlInfo.getCainixihuan().get(j).getDescription());
                        cnxhInfo.setFans(findBoyAndGirlInfo.getCainixihuan().get(j).getFans());
                        cnxhInfo.setImage(findBoyAndGirlInfo.getCainixihuan().get(j).getImage());
                        cnxhInfo.setTags(findBoyAndGirlInfo.getCainixihuan().get(j).getTags());
                        cnxhInfo.setTitle(findBoyAndGirlInfo.getCainixihuan().get(j).getTitle());
                        cnxhInfo.setType_name(findBoyAndGirlInfo.getCainixihuan().get(j).getType_name());
                        cnxhInfo.setView(findBoyAndGirlInfo.getCainixihuan().get(j).getView());
                        cnxhInfo.setWords(findBoyAndGirlInfo.getCainixihuan().get(j).getWords());

                        boutiqueBottomInfoList.add(new BoutiqueBottomInfo(cnxhInfo));
                    }
                    break;


            }


        }

        // Banner pages are rebuilt after the section list is built and before the bottom adapter
        // receives it.
        addPage(findBoyAndGirlInfo.getBanner());

        // Replaces all bottom rows in one step. The header-then-rows layout built above fixes the
        // positions that the click handler and change methods index into.
        mBoutiqueBottomAdapter.replaceData(boutiqueBottomInfoList);

        bottomAdapter.set(mBoutiqueBottomAdapter);


        // Set on each setData, replacing the previous listener. A header click branches on flag
        // and then on the header's title, and a book row click opens BookDetailActivity with that
        // row's book id.
        mBoutiqueBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BoutiqueBottomInfo boutiqueBottomInfo = mBoutiqueBottomAdapter.getData().get(position);
                if (boutiqueBottomInfo.isHeader) {
                    if (TextUtils.equals(flag, "0")) {
                        // Opens the popular list only if R.string.find_boy_popular resolves to
                        // this header's title text. The girl branch checks the same resource with
                        // a different list key.
                        if (TextUtils.equals(boutiqueBottomInfo.getTitle(), UiUtils.getString(R.string.find_boy_popular))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 4);
                            startActivity(BookListActivity.class, bundle);
                        } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), "男完结好书")) {
                            // The head image is looked up at position + 1, the row under the
                            // header. When none is found, no animation runs and a null animator is
                            // passed on, which every callback of the request checks for.
                            ImageView imageView = mBoutiqueBottomAdapter.getHeadImage().get(position + 1);
                            ObjectAnimator animator = null;
                            if (imageView != null) {
                                // Rotates the image one full turn per cycle while the refresh is
                                // pending.
                                animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
                                animator.setDuration(800);//设置动画时间
                                // 1000 repeats means 1001 turns of 800 ms, about 800.8 s. The
                                // animation is stopped from onSuccess of getChangeBoysComplete,
                                // and from its onFail and onError when the request fails.
                                animator.setRepeatCount(1000);//动画次数
                                animator.setRepeatMode(ValueAnimator.RESTART);//动画模式
                                animator.start();
                            }

                            // The counter is bumped before the request so the map carries the new
                            // page; a failed request leaves it advanced.
                            pageIndex++;
                            getChangeBoysComplete(mBoutiqueBottomAdapter, position, animator);

                        } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), "男生精品")) {

                            // Refreshes the row under the 男生精品 header with the next page, without
                            // any animation.
                            pageIndex++;
                            // 获取男生精品换一换
                            getChangeBoysChoicest(mBoutiqueBottomAdapter, position);


                        }   else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), "猜你喜欢")) {
                            // The key passed to BookListActivity differs per variant and section:
                            // 4 and 7 in this branch, 5, 6 and 8 in the girl branch.
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 7);
                            startActivity(BookListActivity.class, bundle);
                        }

                    } else {

                        // The girl branch checks one more list-opening title than the boy branch,
                        // find_to_list_end, and checks it before the retitled 女完结好书.
                        if (TextUtils.equals(boutiqueBottomInfo.getTitle(), UiUtils.getString(R.string.find_boy_popular))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 5);
                            startActivity(BookListActivity.class, bundle);
                        } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), UiUtils.getString(R.string.find_to_list_end))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 6);
                            startActivity(BookListActivity.class, bundle);
                        } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), "女完结好书")) {

                            // The girl 完结 refresh increments the shared page counter like the boy
                            // one but runs no animation.
                            pageIndex++;


                            getChangeGirlsComplete(mBoutiqueBottomAdapter, position);
                        } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), "女生精品")) {

                            pageIndex++;


                            // 获取女生精品换一换
                            getChangeGirlsChoicest(mBoutiqueBottomAdapter, position);
                        } else if (TextUtils.equals(boutiqueBottomInfo.getTitle(), "猜你喜欢")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 8);
                            startActivity(BookListActivity.class, bundle);
                        }
                    }


                } else {
                    // Non-header rows carry their book in t, and only its book id is passed on.
                    BoutiqueBottomInInfo boutiqueBottomInInfo = boutiqueBottomInfo.t;
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookid", boutiqueBottomInInfo.getBook_id());
                    startActivity(BookDetailActivity.class, bundle);
                }
            }
        });

    }


    /**
     * Clears and rebuilds the banner pages, giving each page this view model and one banner, so an
     * empty list leaves the pager empty.
     */
    public void addPage(List<BoutiqueInfo.BannerBean> data) {
        items.clear();
        for (int i = 0; i < data.size(); i++) {
            items.add(new BoutiqueVpItemVM(BoyVM.this, data.get(i)));
        }

    }


    /**
     * Asks for the current page of completed boy books. On a non-empty result, it copies each book
     * into a NanshengwanjieBean, swaps the list on the row at position + 1 and redraws the
     * adapter. An empty result leaves the row as it was. The position is the header's, captured at
     * click time, so if setData replaces the rows before the reply arrives, position + 1 points at
     * whatever row is there then.
     */
    public void getChangeBoysComplete(BoutiqueBottomAdapter mBoutiqueBottomAdapter, final int position, final ObjectAnimator objectAnimator) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", pageIndex);
        IdeaApi.getApiService().getChangeBoysComplete(map).compose(RxUtils.applySchedulers()).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {

                        if (response.getData().getBoysComplete().size() > 0) {
                            BoutiqueBottomInInfo mNanshengwanjieBeans = mBoutiqueBottomAdapter.getData().get(position + 1).t;
                            // A row without an attached 完结 list is left unchanged.
                            if (mNanshengwanjieBeans == null || mNanshengwanjieBeans.getNanshengwanjieBeans() == null) {
                                return;
                            }
                            // Clearing the shared buffer first keeps only this page's books before
                            // the row receives the buffer.
                            BoysCompleteTempList.clear();
                            for (int i = 0; i < response.getData().getBoysComplete().size(); i++) {
                                FindBoyAndGirlInfo.NanshengwanjieBean nanshengwanjieBean = new FindBoyAndGirlInfo.NanshengwanjieBean();
                                nanshengwanjieBean.setAuthor(response.getData().getBoysComplete().get(i).getAuthor());
                                nanshengwanjieBean.setBook_id(response.getData().getBoysComplete().get(i).getBook_id());
                                nanshengwanjieBean.setBookstatus(response.getData().getBoysComplete().get(i).getBookstatus());
                                nanshengwanjieBean.setDescription(response.getData().getBoysComplete().get(i).getDescription());
                                nanshengwanjieBean.setFans(response.getData().getBoysComplete().get(i).getFans());
                                nanshengwanjieBean.setImage(response.getData().getBoysComplete().get(i).getImage());
                                nanshengwanjieBean.setTags(response.getData().getBoysComplete().get(i).getTags());
                                nanshengwanjieBean.setTitle(response.getData().getBoysComplete().get(i).getTitle());
                                nanshengwanjieBean.setType_name(response.getData().getBoysComplete().get(i).getType_name());
                                nanshengwanjieBean.setView(response.getData().getBoysComplete().get(i).getView());
                                nanshengwanjieBean.setWords(response.getData().getBoysComplete().get(i).getWords());
                                BoysCompleteTempList.add(nanshengwanjieBean);
                            }
                            mNanshengwanjieBeans.setNanshengwanjieBeans(BoysCompleteTempList);
                            // Redraws the whole list, because only a row's inner list changed, not
                            // the adapter's set of rows.
                            mBoutiqueBottomAdapter.notifyDataSetChanged();
                        }
                        // end() jumps the rotation to its final 360 degrees, which looks the same
                        // as the start, so the icon stops at its starting angle whenever the reply
                        // arrives.
                        if (objectAnimator != null) {
                            objectAnimator.end();
                            objectAnimator.cancel();
                        }
                    }

                    @Override
                    public void onFail(BasicResponse<BookListInfo> response) {
                        super.onFail(response);
                        // A refused or failed refresh stops the spin too.
                        if (objectAnimator != null) {
                            objectAnimator.end();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (objectAnimator != null) {
                            objectAnimator.end();
                        }
                    }
                });
    }

    /**
     * Girl counterpart of getChangeBoysComplete without an animator. It uses the same page
     * parameter, the same row at position + 1 and the same copy into a reused buffer, with nested
     * null checks in place of the early return.
     */
    public void getChangeGirlsComplete(BoutiqueBottomAdapter mBoutiqueBottomAdapter, final int position) {

        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", pageIndex);
        IdeaApi.getApiService().getChangeGirlsComplete(map).compose(RxUtils.applySchedulers()).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {
                        if (response.getData().getGirlsComplete().size() > 0) {
                            BoutiqueBottomInInfo mNvshengwanjieBeans = mBoutiqueBottomAdapter.getData().get(position + 1).t;
                            if (mNvshengwanjieBeans != null) {

                                if (mNvshengwanjieBeans.getNvshengwanjieBeans() != null) {
                                    GirlCompleteTempList.clear();
                                    for (int i = 0; i < response.getData().getGirlsComplete().size(); i++) {
                                        FindBoyAndGirlInfo.NvShengWanJieBean nvShengWanJieBean = new FindBoyAndGirlInfo.NvShengWanJieBean();
                                        nvShengWanJieBean.setAuthor(response.getData().getGirlsComplete().get(i).getAuthor());
                                        nvShengWanJieBean.setBook_id(response.getData().getGirlsComplete().get(i).getBook_id());
                                        nvShengWanJieBean.setBookstatus(response.getData().getGirlsComplete().get(i).getBookstatus());
                                        nvShengWanJieBean.setDescription(response.getData().getGirlsComplete().get(i).getDescription());
                                        nvShengWanJieBean.setFans(response.getData().getGirlsComplete().get(i).getFans());
                                        nvShengWanJieBean.setImage(response.getData().getGirlsComplete().get(i).getImage());
                                        nvShengWanJieBean.setTags(response.getData().getGirlsComplete().get(i).getTags());
                                        nvShengWanJieBean.setTitle(response.getData().getGirlsComplete().get(i).getTitle());
                                        nvShengWanJieBean.setType_name(response.getData().getGirlsComplete().get(i).getType_name());
                                        nvShengWanJieBean.setView(response.getData().getGirlsComplete().get(i).getView());
                                        nvShengWanJieBean.setWords(response.getData().getGirlsComplete().get(i).getWords());
                                        GirlCompleteTempList.add(nvShengWanJieBean);
                                    }
                                    mNvshengwanjieBeans.setNvshengwanjieBeans(GirlCompleteTempList);

                                    mBoutiqueBottomAdapter.notifyDataSetChanged();

                                }
                            }
                        }
                    }

                    // Only the base handling runs on failure. pageIndex stays advanced, so the
                    // next tap asks for the page after the failed one.
                    @Override
                    public void onFail(BasicResponse<BookListInfo> response) {
                        super.onFail(response);

                    }
                });
    }

    /**
     * Fetches the next page of boy 精品 books for the row under the tapped header. When the page is
     * non-empty, it replaces that row's nanshengjingpin list and redraws. An empty page, or a row
     * without that list, leaves the display unchanged.
     */
    public void getChangeBoysChoicest(BoutiqueBottomAdapter mBoutiqueBottomAdapter, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", pageIndex);
        IdeaApi.getApiService().getChangeBoysChoicest(map).compose(RxUtils.applySchedulers()).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {
                        if (response.getData().getBoysChoicest().size() > 0) {
                            BoutiqueBottomInInfo mNanshengjingpinBeans = mBoutiqueBottomAdapter.getData().get(position + 1).t;
                            if (mNanshengjingpinBeans != null) {

                                if (mNanshengjingpinBeans.getNanshengjingpinBeans() != null) {
                                    NanShengJingPingListTemp.clear();
                                    for (int i = 0; i < response.getData().getBoysChoicest().size(); i++) {
                                        FindBoyAndGirlInfo.NanshengjingpinBean nanshengjingpinBean = new FindBoyAndGirlInfo.NanshengjingpinBean();
                                        nanshengjingpinBean.setAuthor(response.getData().getBoysChoicest().get(i).getAuthor());
                                        nanshengjingpinBean.setBook_id(response.getData().getBoysChoicest().get(i).getBook_id());
                                        nanshengjingpinBean.setBookstatus(response.getData().getBoysChoicest().get(i).getBookstatus());
                                        nanshengjingpinBean.setDescription(response.getData().getBoysChoicest().get(i).getDescription());
                                        nanshengjingpinBean.setFans(response.getData().getBoysChoicest().get(i).getFans());
                                        nanshengjingpinBean.setImage(response.getData().getBoysChoicest().get(i).getImage());
                                        nanshengjingpinBean.setTags(response.getData().getBoysChoicest().get(i).getTags());
                                        nanshengjingpinBean.setTitle(response.getData().getBoysChoicest().get(i).getTitle());
                                        nanshengjingpinBean.setType_name(response.getData().getBoysChoicest().get(i).getType_name());
                                        nanshengjingpinBean.setView(response.getData().getBoysChoicest().get(i).getView());
                                        nanshengjingpinBean.setWords(response.getData().getBoysChoicest().get(i).getWords());
                                        NanShengJingPingListTemp.add(nanshengjingpinBean);
                                    }
                                    mNanshengjingpinBeans.setNanshengjingpinBeans(NanShengJingPingListTemp);

                                    mBoutiqueBottomAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // As with the 完结 refreshes, a failure leaves pageIndex advanced and the row
                    // unchanged.
                    @Override
                    public void onFail(BasicResponse<BookListInfo> response) {
                        super.onFail(response);

                    }
                });


    }

    /**
     * Girl 精品 refresh, following the same flow as getChangeBoysChoicest with the nvshengjingpin
     * list and the NvShengJingPingListTemp buffer.
     */
    public void getChangeGirlsChoicest(BoutiqueBottomAdapter mBoutiqueBottomAdapter, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", pageIndex);

        IdeaApi.getApiService().getChangeGirlsChoicest(map).compose(RxUtils.applySchedulers()).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {

                        if (response.getData().getGirlsChoicest().size() > 0) {
                            BoutiqueBottomInInfo mNvshengjingpinBeans = mBoutiqueBottomAdapter.getData().get(position + 1).t;
                            if (mNvshengjingpinBeans != null) {
                                if (mNvshengjingpinBeans.getNvshengjingpinBeans() != null) {
                                    NvShengJingPingListTemp.clear();
                                    for (int i = 0; i < response.getData().getGirlsChoicest().size(); i++) {
                                        FindBoyAndGirlInfo.NvShengJingPingBean nvShengJingPingBean = new FindBoyAndGirlInfo.NvShengJingPingBean();
                                        nvShengJingPingBean.setAuthor(response.getData().getGirlsChoicest().get(i).getAuthor());
                                        nvShengJingPingBean.setBook_id(response.getData().getGirlsChoicest().get(i).getBook_id());
                                        nvShengJingPingBean.setBookstatus(response.getData().getGirlsChoicest().get(i).getBookstatus());
                                        nvShengJingPingBean.setDescription(response.getData().getGirlsChoicest().get(i).getDescription());
                                        nvShengJingPingBean.setFans(response.getData().getGirlsChoicest().get(i).getFans());
                                        nvShengJingPingBean.setImage(response.getData().getGirlsChoicest().get(i).getImage());
                                        nvShengJingPingBean.setTags(response.getData().getGirlsChoicest().get(i).getTags());
                                        nvShengJingPingBean.setTitle(response.getData().getGirlsChoicest().get(i).getTitle());
                                        nvShengJingPingBean.setType_name(response.getData().getGirlsChoicest().get(i).getType_name());
                                        nvShengJingPingBean.setView(response.getData().getGirlsChoicest().get(i).getView());
                                        nvShengJingPingBean.setWords(response.getData().getGirlsChoicest().get(i).getWords());
                                        NvShengJingPingListTemp.add(nvShengJingPingBean);
                                    }
                                    mNvshengjingpinBeans.setNvshengjingpinBeans(NvShengJingPingListTemp);

                                    mBoutiqueBottomAdapter.notifyDataSetChanged();

                                }
                            }
                        }
                    }

                    // A failure runs only the base handling; the page counter is not rolled back.
                    @Override
                    public void onFail(BasicResponse<BookListInfo> response) {
                        super.onFail(response);

                    }
                });

    }


}
