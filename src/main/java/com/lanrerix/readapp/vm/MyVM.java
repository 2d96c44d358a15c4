/*
 * Backs the "my" home screen. It builds two parallel lists, one of icon resource ids and one of
 * row titles, hands them to a MyHomeAdapter exposed through LiveData, and routes row clicks to the
 * matching activity. The two lists share indexes, so every insertion or removal changes both
 * together. onCreate fills the lists and drops the first, bind-account row when the stored user
 * info has a nonzero reg_type, and the click handler maps positions to match. Messenger
 * notifications registered in registerRxBus update the nickname and avatar, and they re-sync the
 * first row after a nickname change.
 */
package com.lanrerix.readapp.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.activity.LoginActivity;
import com.lanrerix.readapp.mymodule.activity.FeedBackActivity;
import com.lanrerix.readapp.mymodule.activity.ReadFlavorActivity;
import com.lanrerix.readapp.mymodule.activity.ReadHistoryActivity;
import com.lanrerix.readapp.mymodule.activity.SettingActivity;
import com.lanrerix.readapp.mymodule.activity.UserInfoActivity;
import com.lanrerix.readapp.mymodule.adapter.MyHomeAdapter;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.Single;
import com.lanrerix.readapp.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class MyVM extends BaseViewModel {


    /**
     * Icon resource ids, one per row and index-aligned with title.
     */
    List<Integer> imgIds = new ArrayList<>();
    List<String> title = new ArrayList<>();
    public MutableLiveData<MyHomeAdapter> mMyHomeAdapter = new MutableLiveData<>();


    public ObservableField<String> userNike = new ObservableField<>();   //用户昵称
    public ObservableField<String> headUrl = new ObservableField<>();   //用户头像
    /**
     * Reused for each click that opens ReadHistoryActivity, where the "type" extra is 0 for
     * reading history and 1 for bookmarks, per the case comments.
     */
    private Bundle bundle;


    public MyVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Six icons in row order, so the titles in R.array.my_home must follow the same order for
        // each icon to sit beside its title.
        imgIds.add(R.mipmap.bind_on_account);
        imgIds.add(R.mipmap.reading_history_icon);
        imgIds.add(R.mipmap.reading_taste_icon);
        imgIds.add(R.mipmap.my_bookmarks_icon);
        imgIds.add(R.mipmap.feedback_icon);
        imgIds.add(R.mipmap.set_up_icon);


        // Copied into an ArrayList because Arrays.asList gives a fixed-size list, and the
        // remove(0) below and the add(0, ...) in registerRxBus need a resizable one.
        title = transferArrayToList(UiUtils.getStringArr(R.array.my_home));


        userNike.set(GetLoginData.getUserName());
        // The stored head path is appended to the API host to form the avatar URL.
        headUrl.set(IdeaApi.getHost() + GetLoginData.getUserHead());  //用户头像


        // Null user info keeps all six rows. A nonzero reg_type removes index 0 from both lists,
        // which leaves five rows starting with reading history.
        if (Single.getInstance().getUserInfoBean() != null && Single.getInstance().getUserInfoBean().getReg_type() != 0) {  //第三方方式登陆时不显示绑定账号
            imgIds.remove(0);
            title.remove(0);
        }

        mMyHomeAdapter.setValue(new MyHomeAdapter(title, imgIds));

        mMyHomeAdapter.getValue().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A reg_type of 0 means six rows, so position 0 opens LoginActivity. Otherwise
                // there are five rows and every target sits one position lower, so position 0
                // opens reading history and position 4 opens settings.
                if (GetLoginData.getReg_type() == 0) {
                    switch (position) {

                        case 0:

                            startActivity(LoginActivity.class);

                            break;

                        case 1:           //阅读历史

                            bundle = new Bundle();
                            bundle.putInt("type", 0);
                            startActivity(ReadHistoryActivity.class, bundle);

                            break;
                        case 2:           //阅读口味

                            startActivity(ReadFlavorActivity.class);
                            break;
                        case 3:           //我的书签

                            bundle = new Bundle();
                            bundle.putInt("type", 1);
                            startActivity(ReadHistoryActivity.class, bundle);
                            break;
                        case 4:           //意见反馈

                            startActivity(FeedBackActivity.class);
                            break;
                        case 5:           //系统设置

                            startActivity(SettingActivity.class);
                            break;
                    }
                } else {
                    switch (position) {

                        case 0:           //阅读历史

                            bundle = new Bundle();
                            bundle.putInt("type", 0);
                            startActivity(ReadHistoryActivity.class, bundle);
                            break;
                        case 1:           //阅读口味

                            startActivity(ReadFlavorActivity.class);
                            break;
                        case 2:           //我的书签

                            bundle = new Bundle();
                            bundle.putInt("type", 1);
                            startActivity(ReadHistoryActivity.class, bundle);
                            break;
                        case 3:           //意见反馈

                            startActivity(FeedBackActivity.class);

                            break;
                        case 4:           //系统设置

                            startActivity(SettingActivity.class);
                            break;
                    }
                }
            }
        });
    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //修改昵称以后接收通知

        Messenger.getDefault().register(this, "alter_nike_name", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String str) {
                userNike.set(str);

                // A guest login puts the bind-account row back at the top if it is missing, and any
                // other login removes it if it is there. Both lists change together so their
                // indexes stay aligned.
                if (Single.getInstance().getUserInfoBean().getReg_type() == 0) {  //游客方式登陆
                    // Row 0 is checked by its icon id, so a repeated notification does not insert
                    // the bind row twice. onCreate leaves at least five rows, so get(0) always has
                    // an entry here.
                    if (imgIds.get(0) != R.mipmap.bind_on_account) {
                        imgIds.add(0, R.mipmap.bind_on_account);
                        title.add(0, UiUtils.getString(R.string.my_home_binding_account));
                    }
                } else if (imgIds.get(0) == R.mipmap.bind_on_account) {                //第三方方式登陆
                    imgIds.remove(0);
                    title.remove(0);
                }
                // Redraws the rows after the lists change. The nickname itself reaches the view
                // through the userNike binding.
                mMyHomeAdapter.getValue().notifyDataSetChanged();
            }
        });

        //修改头像以后接收通知

        Messenger.getDefault().register(this, "alter_head_name", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String str) {
                // Stores the received string as given, without the host prefix that onCreate adds.
                headUrl.set(str);
            }
        });

    }

    /**
     * Returns a new resizable ArrayList holding the array's elements in their original order.
     */
    private <E> List<E> transferArrayToList(E[] arr) {

        return new ArrayList<E>(Arrays.asList(arr));

    }

    //用户信息点击事件

    public BindingCommand userInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            //个人信息界面
            startActivity(UserInfoActivity.class);
        }


    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties and releases the lists, adapter and bundle when the view model is destroyed.
        imgIds.clear();
        imgIds = null;
        mMyHomeAdapter = null;
        bundle = null;


    }
}
