/*
 * Backs one of two twin discovery tabs, chosen by the flag given to the constructor: "0" selects
 * the boy variant and any other value, null included, selects the girl variant. onCreate must run
 * before any data arrives, because it creates the bottom section adapter and the banner item
 * binding that setData later fills. findBoy or findGirl fetches a FindBoyAndGirlInfo, and setData
 * turns it into a top recommendation adapter, a flat list of header and book rows, and banner item
 * view models in items. Header clicks either open BookListActivity with a list key or fetch a new
 * batch for the row below, all sharing the pageIndex counter. Messenger events move the parent
 * pager or open banner targets.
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
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BoyAndGirlVM extends BaseViewModel {

    /**
     * Published to the layout only at the end of setData, after the adapter already holds its
     * rows, so the view never binds an empty adapter through this field.
     */
    public ObservableField<BoutiqueBottomAdapter> bottomAdapter = new ObservableField<>();
    /**
     * Replaced by a new adapter on every setData call, built from getZhubiantuijian with variant 0
     * or 1; the item click listener reads book ids back from whichever adapter is current here.
     */
    public ObservableField<BoyAndGirlTopAdapter> mBoyAndGirlTopAdapter = new ObservableField<>();
    /**
     * Set in onCreate to a boy or girl banner layout, both bound to the BR.viewModel variable; it
     * is null until onCreate has run.
     */
    public ItemBinding<BoutiqueVpItemVM> itemBinding;
    /**
     * Holds a page index as a string for the parent pager; the "123" Messenger handler writes "2"
     * for message 1 and "0" for message 2.
     */
    public MutableLiveData<String> parentVpPage = new MutableLiveData<>();
    /**
     * Receives the raw response first in setData, before any adapter is rebuilt, so observers see
     * the whole payload even for sections this class does not render.
     */
    public MutableLiveData<FindBoyAndGirlInfo> findBoyAndGirlInfoMutableLiveData = new MutableLiveData();
    /**
     * The adapter instance behind bottomAdapter; its variant argument (0 for boy, 1 for girl)
     * follows the flag, and its row list is swapped wholesale by replaceData on each load.
     */
    private BoutiqueBottomAdapter mBoutiqueBottomAdapter;

    /**
     * Bound click command that only shows a fixed toast text; it starts no navigation or request.
     */
    public BindingCommand testClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.normal("点击男生或女生");
        }
    });

    /**
     * Fixed at construction; every branch in onCreate, setData, addPage and the header click
     * handler compares it with "0" through TextUtils.equals, so a null flag is safe and takes the
     * girl path.
     */
    private String flag;


    /**
     * Stores the flag only; adapters and bindings are built later in onCreate, not here.
     */
    public BoyAndGirlVM(@NonNull Application application, String flag) {
        super(application);
        this.flag = flag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // TextUtils.equals treats null as unequal to "0", so only the exact string "0" gets the
        // boy adapter and the boy banner layout.
        if (TextUtils.equals(flag, "0")) {
            mBoutiqueBottomAdapter = new BoutiqueBottomAdapter(new ArrayList<>(), 0);
            itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_boy_vp_img);
        } else {
            mBoutiqueBottomAdapter = new BoutiqueBottomAdapter(new ArrayList<>(), 1);
            itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_girl_vp_img);
        }
    }

    /**
     * Registers two Messenger receivers tied to this view model as the subscriber, one on token
     * "123" and one on token "girl_banner".
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Only the values 1 and 2 cause a change; any other integer is ignored and parentVpPage
        // keeps its last value.
        Messenger.getDefault().register(this, "123", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 1) {
                    parentVpPage.setValue("2");
                } else if (integer == 2) {
                    parentVpPage.setValue("0");
                }
            }
        });
        // Dispatches on the banner type: 1 opens book detail with the book id under "bookid", 2
        // opens WebActivity with the url under "url", and anything else uses the Android page
        // name.
        Messenger.getDefault().register(this, "girl_banner", BoutiqueInfo.BannerBean.class, new BindingConsumer<BoutiqueInfo.BannerBean>() {
            @Override
            public void call(BoutiqueInfo.BannerBean bannerBean) {
                if (bannerBean.getType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookid", bannerBean.getBook_id());
                    startActivity(BookDetailActivity.class, bundle);
                } else if (bannerBean.getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bannerBean.getUrl());
                    startActivity(WebActivity.class, bundle);
                } else {
                    // An empty or null page name opens nothing, so a banner of an unknown type
                    // with no page is a silent no-op.
                    if (!TextUtils.isEmpty(bannerBean.getAndroid_page())) {
                        startActivity(bannerBean.getAndroid_page());
                    }
                }
            }
        });
    }

    /**
     * Scratch slot for the header row being built in the setData loop; after a load it points at
     * the last header added, and nothing else reads it.
     */
    BoutiqueBottomInfo mBoutiqueBottomInfo;
    /**
     * Banner item view models shown through itemBinding; addPage clears and refills it on each
     * load.
     */
    public ObservableList<ItemViewModel> items = new ObservableArrayList<>();

    /**
     * 男生列表（网络请求）
     */
    public void findBoy() {
        // The only request parameter is the current user id; the endpoint chooses the boy sections
        // itself.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        // Bound to the view model lifecycle, so the subscription ends with the screen and a late
        // response does not reach setData.
        IdeaApi.getApiService().findBoy(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<FindBoyAndGirlInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<FindBoyAndGirlInfo> response) {
                            // A response without data leaves the screen unchanged; setData is
                            // reached only with a non-null payload.
                            if(response.getData() != null) {
                                setData(response.getData());
                            }
                    }
                });
    }

    /**
     * 女生列表（网络请求）
     */
    public void findGirl() {
        // Same request shape as findBoy, but against the girl endpoint; both feed the same
        // setData.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().findGirls(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse<FindBoyAndGirlInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<FindBoyAndGirlInfo> response) {
                         if(response.getData() != null) {
                             setData(response.getData());
                         }
                    }
                });
    }

    /**
     * Builds the whole screen from one response: publishes it, rebuilds the top adapter, expands a
     * list of section names into header and book rows, fills the banners, then swaps the rows into
     * the bottom adapter and wires its clicks.
     */
    private void setData(FindBoyAndGirlInfo findBoyAndGirl) {
        findBoyAndGirlInfoMutableLiveData.setValue(findBoyAndGirl);
        // Ordered section names: index 0 is the boutique title for the variant and the rest come
        // from the shared string array, so the loop below emits sections in this order.
        List<String> findBoyAndGirlMoulde = new ArrayList<>();
        if (TextUtils.equals(flag, "0")) {
            findBoyAndGirlMoulde.add(0, UiUtils.getString(R.string.find_boutique_boy));
            mBoyAndGirlTopAdapter.set(new BoyAndGirlTopAdapter(findBoyAndGirl.getZhubiantuijian(), 0));
        } else {
            mBoyAndGirlTopAdapter.set(new BoyAndGirlTopAdapter(findBoyAndGirl.getZhubiantuijian(), 1));
            findBoyAndGirlMoulde.add(0, UiUtils.getString(R.string.find_boutique_girl));
        }

        // The listener looks the book up by position in the adapter held in mBoyAndGirlTopAdapter
        // when the click happens, not in the list captured here.
        mBoyAndGirlTopAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("bookid", mBoyAndGirlTopAdapter.get().getData().get(position).getBook_id());
                startActivity(BookDetailActivity.class, bundle);
            }
        });
        // Names with no matching case below, such as the boutique title at index 0 if its text
        // matches none of them, hit default and add no rows.
        findBoyAndGirlMoulde.addAll(Arrays.asList(UiUtils.getStringArr(R.array.find_boutique_boy_and_girl)));
        List<BoutiqueBottomInfo> root = new ArrayList<>();
        // Example: names "人气小说" then "猜你喜欢" with 3 and 4 books give root = header, 3 book rows,
        // header, 4 book rows, 9 entries in all.
        for (int m = 0; m < findBoyAndGirlMoulde.size(); m++) {
            switch (findBoyAndGirlMoulde.get(m)) {
                // Adds one header, then one row per popular book, taken from the boy or girl
                // popular list by flag.
                case "人气小说":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "人气小说");
                    mBoutiqueBottomInfo.setTitle("人气小说");
                    root.add(mBoutiqueBottomInfo);
                    if (TextUtils.equals(flag, "0")) {
                        for (int i = 0; i < findBoyAndGirl.getNanshengrenqi().size(); i++) {
                            BoutiqueBottomInInfo t = new BoutiqueBottomInInfo();
                            t.setAuthor(findBoyAndGirl.getNanshengrenqi().get(i).getAuthor());
                            t.setBook_id(findBoyAndGirl.getNanshengrenqi().get(i).getBook_id());
                            t.setBookstatus(findBoyAndGirl.getNanshengrenqi().get(i).getBookstatus());
                            t.setDescription(findBoyAndGirl.getNanshengrenqi().get(i).getDescription());
                            t.setFans(findBoyAndGirl.getNanshengrenqi().get(i).getFans());
                            t.setImage(findBoyAndGirl.getNanshengrenqi().get(i).getImage());
                            t.setTags(findBoyAndGirl.getNanshengrenqi().get(i).getTags());
                            t.setTitle(findBoyAndGirl.getNanshengrenqi().get(i).getTitle());
                            t.setType_name(findBoyAndGirl.getNanshengrenqi().get(i).getType_name());
                            t.setView(findBoyAndGirl.getNanshengrenqi().get(i).getView());
                            t.setWords(findBoyAndGirl.getNanshengrenqi().get(i).getWords());
                            // Row position is the book's index within this section, starting at 0
                            // after the header.
                            t.setPosition(i);
                            root.add(new BoutiqueBottomInfo(t));
                        }
                    } else {
                        for (int i = 0; i < findBoyAndGirl.getNvshengrenqi().size(); i++) {
                            BoutiqueBottomInInfo t = new BoutiqueBottomInInfo();
                            t.setAuthor(findBoyAndGirl.getNvshengrenqi().get(i).getAuthor());
                            t.setBook_id(findBoyAndGirl.getNvshengrenqi().get(i).getBook_id());
                            t.setBookstatus(findBoyAndGirl.getNvshengrenqi().get(i).getBookstatus());
                            t.setDescription(findBoyAndGirl.getNvshengrenqi().get(i).getDescription());
                            t.setFans(findBoyAndGirl.getNvshengrenqi().get(i).getFans());
                            t.setImage(findBoyAndGirl.getNvshengrenqi().get(i).getImage());
                            t.setTags(findBoyAndGirl.getNvshengrenqi().get(i).getTags());
                            t.setTitle(findBoyAndGirl.getNvshengrenqi().get(i).getTitle());
                            t.setType_name(findBoyAndGirl.getNvshengrenqi().get(i).getType_name());
                            t.setView(findBoyAndGirl.getNvshengrenqi().get(i).getView());
                            t.setWords(findBoyAndGirl.getNvshengrenqi().get(i).getWords());
                            t.setPosition(i);
                            root.add(new BoutiqueBottomInfo(t));
                        }
                    }
                    break;
                // Unlike the popular list, this section is a single row built from the first book,
                // with the whole list attached so the row can show the full batch.
                case "男生精品":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "男生精品");
                    mBoutiqueBottomInfo.setTitle("男生精品");
                    root.add(mBoutiqueBottomInfo);
                    // The row is added to root before its list and flag are set; root holds the
                    // same object, so the later setters still reach the displayed row.
                    BoutiqueBottomInInfo t = new BoutiqueBottomInInfo();
                    t.setAuthor(findBoyAndGirl.getNanshengjingpin().get(0).getAuthor());
                    t.setBook_id(findBoyAndGirl.getNanshengjingpin().get(0).getBook_id());
                    t.setBookstatus(findBoyAndGirl.getNanshengjingpin().get(0).getBookstatus());
                    t.setDescription(findBoyAndGirl.getNanshengjingpin().get(0).getDescription());
                    t.setFans(findBoyAndGirl.getNanshengjingpin().get(0).getFans());
                    t.setImage(findBoyAndGirl.getNanshengjingpin().get(0).getImage());
                    t.setTags(findBoyAndGirl.getNanshengjingpin().get(0).getTags());
                    t.setTitle(findBoyAndGirl.getNanshengjingpin().get(0).getTitle());
                    t.setType_name(findBoyAndGirl.getNanshengjingpin().get(0).getType_name());
                    t.setView(findBoyAndGirl.getNanshengjingpin().get(0).getView());
                    t.setWords(findBoyAndGirl.getNanshengjingpin().get(0).getWords());
                    root.add(new BoutiqueBottomInfo(t));
                    t.setNanshengjingpinBeans(findBoyAndGirl.getNanshengjingpin());
                    t.setFlag("男生精品");
                    break;

                case "完结好书":
                    // The row is built from the first book, so an empty list adds no section.
                    if ((TextUtils.equals(flag, "0") ? findBoyAndGirl.getNanshengwanjie() : findBoyAndGirl.getNvshengwanjie()).isEmpty()) {
                        break;
                    }
                    // The header is created as "完结好书" and then retitled per variant; the click
                    // handler matches on the retitled "男完结好书" or "女完结好书".
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "完结好书");
                    mBoutiqueBottomInfo.setTitle("完结好书");
                    root.add(mBoutiqueBottomInfo);
                    // The row directly follows its header, which is what the header click relies
                    // on when it reads position + 1.
                    if (TextUtils.equals(flag, "0")) {
                        mBoutiqueBottomInfo.setTitle("男完结好书");
                        BoutiqueBottomInInfo wjInfo = new BoutiqueBottomInInfo();
                        wjInfo.setAuthor(findBoyAndGirl.getNanshengwanjie().get(0).getAuthor());
                        wjInfo.setBook_id(findBoyAndGirl.getNanshengwanjie().get(0).getBook_id());
                        wjInfo.setBookstatus(findBoyAndGirl.getNanshengwanjie().get(0).getBookstatus());
                        wjInfo.setDescription(findBoyAndGirl.getNanshengwanjie().get(0).getDescription());
                        wjInfo.setFans(findBoyAndGirl.getNanshengwanjie().get(0).getFans());
                        wjInfo.setImage(findBoyAndGirl.getNanshengwanjie().get(0).getImage());
                        wjInfo.setTags(findBoyAndGirl.getNanshengwanjie().get(0).getTags());
                        wjInfo.setTitle(findBoyAndGirl.getNanshengwanjie().get(0).getTitle());
                        wjInfo.setType_name(findBoyAndGirl.getNanshengwanjie().get(0).getType_name());
                        wjInfo.setView(findBoyAndGirl.getNanshengwanjie().get(0).getView());
                        wjInfo.setWords(findBoyAndGirl.getNanshengwanjie().get(0).getWords());
                        wjInfo.setFlag("男完结好书");
                        wjInfo.setNanshengwanjieBeans(findBoyAndGirl.getNanshengwanjie());
                        root.add(new BoutiqueBottomInfo(wjInfo));
                    } else {
                        mBoutiqueBottomInfo.setTitle("女完结好书");
                        BoutiqueBottomInInfo wjInfo = new BoutiqueBottomInInfo();
                        wjInfo.setAuthor(findBoyAndGirl.getNvshengwanjie().get(0).getAuthor());
                        wjInfo.setBook_id(findBoyAndGirl.getNvshengwanjie().get(0).getBook_id());
                        wjInfo.setBookstatus(findBoyAndGirl.getNvshengwanjie().get(0).getBookstatus());
                        wjInfo.setDescription(findBoyAndGirl.getNvshengwanjie().get(0).getDescription());
                        wjInfo.setFans(findBoyAndGirl.getNvshengwanjie().get(0).getFans());
                        wjInfo.setImage(findBoyAndGirl.getNvshengwanjie().get(0).getImage());
                        wjInfo.setTags(findBoyAndGirl.getNvshengwanjie().get(0).getTags());
                        wjInfo.setTitle(findBoyAndGirl.getNvshengwanjie().get(0).getTitle());
                        wjInfo.setType_name(findBoyAndGirl.getNvshengwanjie().get(0).getType_name());
                        wjInfo.setView(findBoyAndGirl.getNvshengwanjie().get(0).getView());
                        wjInfo.setWords(findBoyAndGirl.getNvshengwanjie().get(0).getWords());
                        wjInfo.setFlag("女完结好书");
                        wjInfo.setNvshengwanjieBeans(findBoyAndGirl.getNvshengwanjie());
                        root.add(new BoutiqueBottomInfo(wjInfo));
                    }
                    break;
                // Built like the boy choicest row, except its list and flag are set before the row
                // is added to root.
                case "女生精品":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "女生精品");
                    mBoutiqueBottomInfo.setTitle("女生精品");
                    root.add(mBoutiqueBottomInfo);
                    BoutiqueBottomInInfo nvsjptinInfo = new BoutiqueBottomInInfo();
                    nvsjptinInfo.setAuthor(findBoyAndGirl.getNvshengjingpin().get(0).getAuthor());
                    nvsjptinInfo.setBook_id(findBoyAndGirl.getNvshengjingpin().get(0).getBook_id());
                    nvsjptinInfo.setBookstatus(findBoyAndGirl.getNvshengjingpin().get(0).getBookstatus());
                    nvsjptinInfo.setDescription(findBoyAndGirl.getNvshengjingpin().get(0).getDescription());
                    nvsjptinInfo.setFans(findBoyAndGirl.getNvshengjingpin().get(0).getFans());
                    nvsjptinInfo.setImage(findBoyAndGirl.getNvshengjingpin().get(0).getImage());
                    nvsjptinInfo.setTags(findBoyAndGirl.getNvshengjingpin().get(0).getTags());
                    nvsjptinInfo.setTitle(findBoyAndGirl.getNvshengjingpin().get(0).getTitle());
                    nvsjptinInfo.setType_name(findBoyAndGirl.getNvshengjingpin().get(0).getType_name());
                    nvsjptinInfo.setView(findBoyAndGirl.getNvshengjingpin().get(0).getView());
                    nvsjptinInfo.setWords(findBoyAndGirl.getNvshengjingpin().get(0).getWords());
                    nvsjptinInfo.setNvshengjingpinBeans(findBoyAndGirl.getNvshengjingpin());
                    nvsjptinInfo.setFlag("女生精品");
                    root.add(new BoutiqueBottomInfo(nvsjptinInfo));
                    break;

                // Not split by flag: both variants take one row per book from getCainixihuan, each
                // with its index as position.
                case "猜你喜欢":
                    mBoutiqueBottomInfo = new BoutiqueBottomInfo(true, "猜你喜欢");
                    mBoutiqueBottomInfo.setTitle("猜你喜欢");
                    root.add(mBoutiqueBottomInfo);
                    for (int i = 0; i < findBoyAndGirl.getCainixihuan().size(); i++) {
                        BoutiqueBottomInInfo cnxhInfo = new BoutiqueBottomInInfo();
                        cnxhInfo.setAuthor(findBoyAndGirl.getCainixihuan().get(i).getAuthor());
                        cnxhInfo.setBook_id(findBoyAndGirl.getCainixihuan().get(i).getBook_id());
                        cnxhInfo.setBookstatus(findBoyAndGirl.getCainixihuan().get(i).getBookstatus());
                        cnxhInfo.setDescription(findBoyAndGirl.getCainixihuan().get(i).getDescription());
                        cnxhInfo.setFans(findBoyAndGirl.getCainixihuan().get(i).getFans());
                        cnxhInfo.setImage(findBoyAndGirl.getCainixihuan().get(i).getImage());
                        cnxhInfo.setTags(findBoyAndGirl.getCainixihuan().get(i).getTags());
                        cnxhInfo.setTitle(findBoyAndGirl.getCainixihuan().get(i).getTitle());
                        cnxhInfo.setType_name(findBoyAndGirl.getCainixihuan().get(i).getType_name());
                        cnxhInfo.setView(findBoyAndGirl.getCainixihuan().get(i).getView());
                        cnxhInfo.setWords(findBoyAndGirl.getCainixihuan().get(i).getWords());
                        cnxhInfo.setPosition(i);
                        root.add(new BoutiqueBottomInfo(cnxhInfo));
                    }
                    break;
                // Unknown section names are skipped, so an added string array entry shows nothing
                // until a case handles it.
                default:
                    break;
            }
        }

        // Banners are rebuilt before the bottom rows are swapped in.
        addPage(findBoyAndGirl.getBanner());
        // replaceData swaps out the whole row list, so a second load replaces the first instead of
        // appending.
        mBoutiqueBottomAdapter.replaceData(root);
        bottomAdapter.set(mBoutiqueBottomAdapter);
        // Setting the listener on every load replaces the earlier one, so only a single handler
        // stays attached.
        mBoutiqueBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry is read from the adapter's current data, so it reflects any
                // rows replaced since setData ran.
                BoutiqueBottomInfo moudle = mBoutiqueBottomAdapter.getData().get(position);
                // Headers either open a full list or refresh the single row that follows them;
                // plain book rows open book detail.
                if (moudle.isHeader) {
                    if (TextUtils.equals(flag, "0")) {
                        // List keys by section: boy popular 4, boy "猜你喜欢" 7, girl popular 5, girl
                        // end list 6, girl "猜你喜欢" 8.
                        if (TextUtils.equals(moudle.getTitle(), UiUtils.getString(R.string.find_boy_popular))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 4);
                            startActivity(BookListActivity.class, bundle);
                        } else if (TextUtils.equals(moudle.getTitle(), "男完结好书")) {
                            // The spinning image belongs to the row below the header, hence
                            // position + 1; when the adapter has no image there, no animation
                            // starts and a null animator is passed on.
                            ImageView imageView = mBoutiqueBottomAdapter.getHeadImage().get(position + 1);
                            //创建属性动画，360度旋转，方向为顺时针
                            ObjectAnimator animator = null;
                            if(imageView != null) {
                                animator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 360);
                                animator.setDuration(800);
                                // With 800 ms per turn and 1000 repeats, the spin lasts 1001
                                // turns, about 800 seconds, unless ended. The success handler in
                                // getChangeBoysComplete ends it, and so do its failure handlers.
                                animator.setRepeatCount(1000);//设置动画重复次数
                                animator.setRepeatMode(ValueAnimator.RESTART);//动画重复模式
                                animator.start();
                            }
                            // pageIndex is shared by the four batch sections and only ever grows:
                            // from 0, a boy complete click sends page 1 and a following boy
                            // choicest click sends page 2.
                            pageIndex++;
                            getChangeBoysComplete(mBoutiqueBottomAdapter, position,animator);
                        } else if (TextUtils.equals(moudle.getTitle(), "男生精品")) {
                            // No animation for this section; the request refreshes the row at
                            // position + 1 in place.
                            pageIndex++;
                            getChangeBoysChoicest(mBoutiqueBottomAdapter, position);
                        } else if (TextUtils.equals(moudle.getTitle(), "猜你喜欢")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 7);
                            startActivity(BookListActivity.class, bundle);
                        }
                    } else {
                        // The girl branch compares titles with the same popular string resource as
                        // the boy branch, but opens list key 5 instead of 4.
                        if (TextUtils.equals(moudle.getTitle(), UiUtils.getString(R.string.find_boy_popular))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 5);
                            startActivity(BookListActivity.class, bundle);
                        } else if (TextUtils.equals(moudle.getTitle(), UiUtils.getString(R.string.find_to_list_end))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 6);
                            startActivity(BookListActivity.class, bundle);
                        } else if (TextUtils.equals(moudle.getTitle(), "女完结好书")) {
                            // Each refresh click raises the shared counter before the request is
                            // built, so the request reads the raised value.
                            pageIndex++;
                            getChangeGirlsComplete(mBoutiqueBottomAdapter, position);
                        } else if (TextUtils.equals(moudle.getTitle(), "女生精品")) {
                            pageIndex++;
                            getChangeGirlsChoicest(mBoutiqueBottomAdapter, position);
                        } else if (TextUtils.equals(moudle.getTitle(), "猜你喜欢")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("book_list_key", 8);
                            startActivity(BookListActivity.class, bundle);
                        }
                    }
                } else {
                    // Non-header rows carry their book in t; its id is passed under "bookid", the
                    // same key the banner and top list use.
                    BoutiqueBottomInInfo t = moudle.t;
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookid", t.getBook_id());
                    startActivity(BookDetailActivity.class, bundle);
                }
            }
        });
    }

    //轮播
    public void addPage(List<BoutiqueInfo.BannerBean> listBanner) {
        // Clearing first means each load shows only the banners from the latest response.
        items.clear();
        // The banner item type follows the flag: BoyVpItemVM for "0", GirlVpItemVM otherwise, each
        // given this view model and one banner.
        if (TextUtils.equals(flag, "0")) {
            for (int i = 0; i < listBanner.size(); i++) {
                items.add(new BoyVpItemVM(this, listBanner.get(i)));
            }
        } else {
            for (int i = 0; i < listBanner.size(); i++) {
                items.add(new GirlVpItemVM(this, listBanner.get(i)));
            }
        }
    }

    /**
     * Page counter for every batch request; it starts at 0, is raised by one on each refresh
     * header click, and is never reset, not even by a new load.
     */
    private int pageIndex;
    /**
     * 换一批（男：完结好书）
     */
    List<FindBoyAndGirlInfo.NanshengwanjieBean> BoysCompleteTempList = new ArrayList<>();

    /**
     * Fetches the next batch of boy completed books and stores it in the row at position + 1. The
     * adapter parameter shadows the field of the same name, and the results go into the shared
     * BoysCompleteTempList, which is cleared and refilled on each success and then set on the row.
     */
    public void getChangeBoysComplete(BoutiqueBottomAdapter mBoutiqueBottomAdapter, int position,ObjectAnimator animator) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        // The page sent is the counter value raised by the click, so the first refresh asks for
        // page 1.
        params.put("page", pageIndex);
        IdeaApi.getApiService().getChangeBoysComplete(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {
                        // An empty batch changes no row, so the section keeps its current books.
                        if (response.getData().getBoysComplete().size() > 0) {
                            // Relies on the layout built in setData, where the single completed
                            // row sits right after its header.
                            BoutiqueBottomInInfo boutiqueBottomInInfo = mBoutiqueBottomAdapter.getData().get(position + 1).t;
                            // Leaves the row untouched when it has no book or was never given a
                            // completed list.
                            if (boutiqueBottomInInfo == null || boutiqueBottomInInfo.getNanshengwanjieBeans() == null) return;
                            BoysCompleteTempList.clear();
                            for (int i = 0; i < response.getData().getBoysComplete().size(); i++) {
                                FindBoyAndGirlInfo.NanshengwanjieBean data = new FindBoyAndGirlInfo.NanshengwanjieBean();
                                data.setAuthor(response.getData().getBoysComplete().get(i).getAuthor());
                                data.setBook_id(response.getData().getBoysComplete().get(i).getBook_id());
                                data.setBookstatus(response.getData().getBoysComplete().get(i).getBookstatus());
                                data.setDescription(response.getData().getBoysComplete().get(i).getDescription());
                                data.setFans(response.getData().getBoysComplete().get(i).getFans());
                                data.setImage(response.getData().getBoysComplete().get(i).getImage());
                                data.setTags(response.getData().getBoysComplete().get(i).getTags());
                                data.setTitle(response.getData().getBoysComplete().get(i).getTitle());
                                data.setType_name(response.getData().getBoysComplete().get(i).getType_name());
                                data.setView(response.getData().getBoysComplete().get(i).getView());
                                data.setWords(response.getData().getBoysComplete().get(i).getWords());
                                BoysCompleteTempList.add(data);
                            }
                            // The row gets the reused temp list object, and notifyDataSetChanged
                            // redraws the whole bottom list so the new batch shows.
                            boutiqueBottomInInfo.setNanshengwanjieBeans(BoysCompleteTempList);
                            mBoutiqueBottomAdapter.notifyDataSetChanged();
                        }
                        if(animator != null) {
                            animator.end();
                            animator.cancel();
                        }
                    }

                    @Override
                    public void onFail(BasicResponse<BookListInfo> response) {
                        super.onFail(response);
                        // A refused or failed refresh stops the spin too.
                        if(animator != null) {
                            animator.end();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if(animator != null) {
                            animator.end();
                        }
                    }
                });
    }

    /**
     * 换一批（女：完结好书）
     */
    List<FindBoyAndGirlInfo.NvShengWanJieBean> GirlCompleteTempList = new ArrayList<>();

    /**
     * Same flow as the boy completed refresh, without animation, filling the shared
     * GirlCompleteTempList and setting it on the row at position + 1.
     */
    public void getChangeGirlsComplete(BoutiqueBottomAdapter mBoutiqueBottomAdapter, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getChangeGirlsComplete(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {
                        // An empty girl batch leaves the row as it was.
                        if (response.getData().getGirlsComplete().size() > 0) {
                            BoutiqueBottomInInfo boutiqueBottomInInfo = mBoutiqueBottomAdapter.getData().get(position + 1).t;
                            if (boutiqueBottomInInfo == null) return;
                            // Only a row that already carries a girl completed list takes the new
                            // batch; any other row is left alone.
                            if (boutiqueBottomInInfo.getNvshengwanjieBeans() != null) {
                                GirlCompleteTempList.clear();
                                for (int i = 0; i < response.getData().getGirlsComplete().size(); i++) {
                                    FindBoyAndGirlInfo.NvShengWanJieBean data = new FindBoyAndGirlInfo.NvShengWanJieBean();
                                    data.setAuthor(response.getData().getGirlsComplete().get(i).getAuthor());
                                    data.setBook_id(response.getData().getGirlsComplete().get(i).getBook_id());
                                    data.setBookstatus(response.getData().getGirlsComplete().get(i).getBookstatus());
                                    data.setDescription(response.getData().getGirlsComplete().get(i).getDescription());
                                    data.setFans(response.getData().getGirlsComplete().get(i).getFans());
                                    data.setImage(response.getData().getGirlsComplete().get(i).getImage());
                                    data.setTags(response.getData().getGirlsComplete().get(i).getTags());
                                    data.setTitle(response.getData().getGirlsComplete().get(i).getTitle());
                                    data.setType_name(response.getData().getGirlsComplete().get(i).getType_name());
                                    data.setView(response.getData().getGirlsComplete().get(i).getView());
                                    data.setWords(response.getData().getGirlsComplete().get(i).getWords());
                                    GirlCompleteTempList.add(data);
                                }
                                boutiqueBottomInInfo.setNvshengwanjieBeans(GirlCompleteTempList);
                                mBoutiqueBottomAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(BasicResponse<BookListInfo> response) {
                        super.onFail(response);
                    }
                });
    }

    /**
     * 换一批（男：男生精品）
     */
    private List<FindBoyAndGirlInfo.NanshengjingpinBean> NanShengJingPingListTemp = new ArrayList<>();

    /**
     * Refreshes the boy choicest row at position + 1 with the page from pageIndex, copying each
     * returned book into NanShengJingPingListTemp.
     */
    public void getChangeBoysChoicest(BoutiqueBottomAdapter mBoutiqueBottomAdapter, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getChangeBoysChoicest(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {
                        // Nothing changes when the response holds no choicest books.
                        if (response.getData().getBoysChoicest().size() > 0) {
                            BoutiqueBottomInInfo boutiqueBottomInInfo = mBoutiqueBottomAdapter.getData().get(position + 1).t;
                            if (boutiqueBottomInInfo == null) return;
                            // The row was given its list in setData through
                            // setNanshengjingpinBeans, so this check passes for a row built by the
                            // "男生精品" case.
                            if (boutiqueBottomInInfo.getNanshengjingpinBeans() != null) {
                                NanShengJingPingListTemp.clear();
                                for (int i = 0; i < response.getData().getBoysChoicest().size(); i++) {
                                    FindBoyAndGirlInfo.NanshengjingpinBean data = new FindBoyAndGirlInfo.NanshengjingpinBean();
                                    data.setAuthor(response.getData().getBoysChoicest().get(i).getAuthor());
                                    data.setBook_id(response.getData().getBoysChoicest().get(i).getBook_id());
                                    data.setBookstatus(response.getData().getBoysChoicest().get(i).getBookstatus());
                                    data.setDescription(response.getData().getBoysChoicest().get(i).getDescription());
                                    data.setFans(response.getData().getBoysChoicest().get(i).getFans());
                                    data.setImage(response.getData().getBoysChoicest().get(i).getImage());
                                    data.setTags(response.getData().getBoysChoicest().get(i).getTags());
                                    data.setTitle(response.getData().getBoysChoicest().get(i).getTitle());
                                    data.setType_name(response.getData().getBoysChoicest().get(i).getType_name());
                                    data.setView(response.getData().getBoysChoicest().get(i).getView());
                                    data.setWords(response.getData().getBoysChoicest().get(i).getWords());
                                    NanShengJingPingListTemp.add(data);
                                }
                                boutiqueBottomInInfo.setNanshengjingpinBeans(NanShengJingPingListTemp);
                                mBoutiqueBottomAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(BasicResponse<BookListInfo> response) {
                        super.onFail(response);
                    }
                });
    }

    /**
     * 换一批（女：女生精品）
     */
    private List<FindBoyAndGirlInfo.NvShengJingPingBean> NvShengJingPingListTemp = new ArrayList<>();

    /**
     * Girl choicest counterpart: fills NvShengJingPingListTemp from the response and sets it on
     * the row below the clicked header.
     */
    public void getChangeGirlsChoicest(BoutiqueBottomAdapter mBoutiqueBottomAdapter, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", pageIndex);
        IdeaApi.getApiService().getChangeGirlsChoicest(params)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse<BookListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookListInfo> response) {
                        // An empty batch keeps the current girl choicest books.
                        if (response.getData().getGirlsChoicest().size() > 0) {
                            BoutiqueBottomInInfo boutiqueBottomInInfo = mBoutiqueBottomAdapter.getData().get(position + 1).t;
                            if (boutiqueBottomInInfo == null) return;
                            // Only rows built by the "女生精品" case carry this list, so another row
                            // at position + 1 is skipped.
                            if (boutiqueBottomInInfo.getNvshengjingpinBeans() != null) {
                                NvShengJingPingListTemp.clear();
                                for (int i = 0; i < response.getData().getGirlsChoicest().size(); i++) {
                                    FindBoyAndGirlInfo.NvShengJingPingBean data = new FindBoyAndGirlInfo.NvShengJingPingBean();
                                    data.setAuthor(response.getData().getGirlsChoicest().get(i).getAuthor());
                                    data.setBook_id(response.getData().getGirlsChoicest().get(i).getBook_id());
                                    data.setBookstatus(response.getData().getGirlsChoicest().get(i).getBookstatus());
                                    data.setDescription(response.getData().getGirlsChoicest().get(i).getDescription());
                                    data.setFans(response.getData().getGirlsChoicest().get(i).getFans());
                                    data.setImage(response.getData().getGirlsChoicest().get(i).getImage());
                                    data.setTags(response.getData().getGirlsChoicest().get(i).getTags());
                                    data.setTitle(response.getData().getGirlsChoicest().get(i).getTitle());
                                    data.setType_name(response.getData().getGirlsChoicest().get(i).getType_name());
                                    data.setView(response.getData().getGirlsChoicest().get(i).getView());
                                    data.setWords(response.getData().getGirlsChoicest().get(i).getWords());
                                    NvShengJingPingListTemp.add(data);
                                }
                                // The reused temp list goes onto the row, and a full adapter
                                // refresh redraws the section.
                                boutiqueBottomInInfo.setNvshengjingpinBeans(NvShengJingPingListTemp);
                                mBoutiqueBottomAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(BasicResponse<BookListInfo> response) {
                        super.onFail(response);
                    }
                });
    }
}
