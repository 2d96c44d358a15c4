/*
 * Backs a two-page guide pager and links those pages to network calls through Messenger tokens.
 * addPage places a GuideSelectLikeVM and then a GuidePrepareVM in items, and itemBinding maps
 * position 0 and every later position to their layouts. registerRxBus listens for three tokens.
 * "guide_next" joins the chosen types into nextClick, "guide_enter" opens the main screen, and
 * "guide_add_book_rack" either shelves a book or opens it in the reader. getStartUpType sends its
 * data out as "guide_like_data". registerBySystem chains register, login and getStartUpTypeNext,
 * saves the user info, sets "isFirst" to true and sends "guide_prepare_data".
 */
package com.lanrerix.readapp.loginmodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.MainActivity;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.mode.GuidePrepareInfo;
import com.lanrerix.readapp.loginmodule.mode.GuideSelectLikeInfo;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.MD5Utils;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.Single;
import com.lanrerix.readapp.utils.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class WelcomeVM extends BaseViewModel {
    /**
     * Only a local flag for the separator loop in the "guide_next" handler. It is unrelated to the
     * "isFirst" preference.
     */
    private boolean isFirst;
    /**
     * Rebuilt from scratch on every "guide_next" message, so earlier selections never carry over.
     */
    private StringBuffer stringBuffer;
    public WelcomeVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Holds the comma-joined selection string for the view to observe. It is set only in the
     * "guide_next" handler.
     */
    public MutableLiveData<String> nextClick = new MutableLiveData<>();

    public ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            // Position 0 gets the like-selection layout and any other position gets the prepare
            // layout. This matches the order in which addPage adds the two page view models.
            if (position == 0) {
                itemBinding.set(BR.viewModel, R.layout.guide_select_like);
            } else{
                itemBinding.set(BR.viewModel, R.layout.guide_prepare);
            }
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All observable fields are set to null here. No handler or request callback that touches
        // nextClick or items may run after onDestroy.
        nextClick =  null;
        stringBuffer  = null;
        if (items != null) {
            items.clear();
            items = null;
        }
        itemBinding = null;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Joins every value in the page's checkTypeMap with commas, in the map's key iteration
        // order. For example, values 3 and 5 give "3,5", and an empty map gives "".
        Messenger.getDefault().register(this, "guide_next", GuideSelectLikeVM.class, new BindingConsumer<GuideSelectLikeVM>() {
            @Override
            public void call(GuideSelectLikeVM viewItemModel) {
                stringBuffer = new StringBuffer();
                isFirst = true;
                for (Integer key: viewItemModel.checkTypeMap.keySet()) {
                    // The comma is written before every value except the first, so the string has
                    // no leading or trailing separator.
                    if(!isFirst){
                        stringBuffer.append(",");
                    }
                    isFirst = false;
                    stringBuffer.append(viewItemModel.checkTypeMap.get(key));
                }
                nextClick.setValue(stringBuffer.toString());
            }
        });
        // The Integer payload is ignored. The activity that AppManager reports as current is
        // finished, not one held by this view model.
        Messenger.getDefault().register(this, "guide_enter", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                startActivity(MainActivity.class);
                AppManager.getAppManager().currentActivity().finish();
            }
        });
        Messenger.getDefault().register(this, "guide_add_book_rack", GuidePrepareVM.GuideTemp.class, new BindingConsumer<GuidePrepareVM.GuideTemp>() {
            @Override
            public void call(GuidePrepareVM.GuideTemp guideTemp) {
                // Type 0 adds the book to the shelf by its id. Any other type opens the reader
                // directly with a CollBookBean built from the same book.
                if(guideTemp.type == 0){
                    addMyBookshelf(guideTemp.goodBooksBean.getBook_id());
                }else{
                    ReadDataBindingActivity.startActivity(AppManager.getAppManager().currentActivity(), convertCollBook(guideTemp.goodBooksBean), false,false,guideTemp.goodBooksBean.getBook_id());
                }
            }
        });
    }

    public void addPage(){
        // Cleared first so that repeated calls leave exactly two pages, in the order itemBinding
        // expects.
        items.clear();
        GuideSelectLikeVM selectLikeVM = new GuideSelectLikeVM(this);
        items.add(selectLikeVM);
        GuidePrepareVM prepareVM = new GuidePrepareVM(this);
        items.add(prepareVM);
    }
    public void getStartUpType(){
        IdeaApi.getApiService().getStartUpType()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse<GuideSelectLikeInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<GuideSelectLikeInfo> response) {
                        // Only the success path is handled here. The data goes to the select page
                        // through the "guide_like_data" token, and errors are left to
                        // MyCustomObserver.
                        Messenger.getDefault().send(response.getData(),"guide_like_data");
                    }
                });
    }
    /**
     * Sends the current user id and the given book id. A toast then reports the outcome according
     * to response.isOk().
     */
    public void addMyBookshelf(int bid){
        Map<String,Object> map = new HashMap<>();
        map.put("userid",GetLoginData.getUserId());
        map.put("bookid",bid);
        IdeaApi.getApiService().addMyBookshelf(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new DefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        if(response.isOk()){
                            ToastUtils.normal("成功");
                        }else{
                            ToastUtils.normal("失败");
                        }
                    }
                });
    }
    /**
     * Builds a non-local CollBookBean so the reader can open a book that is not yet on the shelf.
     * The bean's id is the 16-character MD5 of the numeric book id's decimal string, so book 42 is
     * hashed from "42".
     */
    private CollBookBean convertCollBook(GuidePrepareInfo.GoodBooksBean item) {
        CollBookBean collBook = new CollBookBean();
        String bookId = MD5Utils.strToMd5By16(String.valueOf(item.getBook_id()));
        collBook.set_id(bookId);
        collBook.setTitle(item.getTitle());
        collBook.setAuthor(item.getAuthor());
        collBook.setShortIntro(item.getDescription());
        collBook.setCover(item.getImage());
        collBook.setLocal(false);
        // Last chapter starts as "0". The updated time is converted from the fixed string "10",
        // and the last-read time is the current clock.
        collBook.setLastChapter(String.valueOf(0));
        String start = "10";
        collBook.setUpdated(StringUtils.dateConvert(start, "yyyy-MM-dd'T'HH:mm:ss"));
        collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return collBook;
    }

    /**
     * Runs three requests in sequence, each built from the previous response. The bid value
     * becomes the "typeid" of the final request.
     */
    public void registerBySystem(String bid){

        Map<String,Object> map = new HashMap<>();
        map.put("cid", "yyb");
        IdeaApi.getApiService().registerBySystem(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new Function<BasicResponse<UserLoginInfo>, ObservableSource<BasicResponse<UserLoginInfo>>>() {
                    @Override
                    public ObservableSource<BasicResponse<UserLoginInfo>> apply(BasicResponse<UserLoginInfo> response) throws Exception {
                        Map<String,Object> loginMap = new HashMap<>();
                        // The login reuses the account and password returned by the registration
                        // response itself.
                        loginMap.put("account",response.getData().getUserInfo().getAccount());
                        loginMap.put("password",response.getData().getUserInfo().getPassword());
                        loginMap.put("versionCode",1);
                        loginMap.put("cid","yyb");
                        loginMap.put("platform",2);
                        // The password is stored under "p" before the login result is known.
                        SPUtils.getInstance().put("p",response.getData().getUserInfo().getPassword());
                        return IdeaApi.getApiService().login(loginMap).compose(RxUtils.applySchedulers())
                                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
                    }
                })
                .flatMap(new Function<BasicResponse<UserLoginInfo>, ObservableSource<BasicResponse<GuidePrepareInfo>>>() {
                    @Override
                    public ObservableSource<BasicResponse<GuidePrepareInfo>> apply(BasicResponse<UserLoginInfo> response) throws Exception {
                        // The user info is saved before GetLoginData.getUserId() is read for the
                        // next request. Keep this order if that getter reads the saved info.
                        SPUtils.getInstance().put("userInfo",new Gson().toJson(response.getData().getUserInfo()));
                        Single.getInstance().setUserInfoBean(response.getData().getUserInfo());
                        Map<String,Object> map = new HashMap<>();
                        map.put("userid",GetLoginData.getUserId());
                        // TextUtils.isEmpty treats both null and "" as empty, and either one sends
                        // typeid -1 instead of the string.
                        if(TextUtils.isEmpty(bid)){
                            map.put("typeid",-1);
                        }else{
                            map.put("typeid",bid);
                        }
                        return IdeaApi.getApiService().getStartUpTypeNext(map)
                                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                .compose(RxUtils.applySchedulers());
                    }
                })
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyCustomObserver<BasicResponse<GuidePrepareInfo>>(true) {
                    @Override
                    public void onSuccess(BasicResponse<GuidePrepareInfo> response) {
                        // The flag is set to true only when all three requests have succeeded. On
                        // the next launch, NewWelcomVM then routes to the main screen instead of
                        // the guide.
                        SPUtils.getInstance().put("isFirst",true);
                        Messenger.getDefault().send(response.getData(),"guide_prepare_data");
                    }
                });
    }
}
