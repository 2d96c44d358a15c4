/*
 * View model for the edit-nickname screen. onCreate seeds the bound field with the stored login
 * name, and UpdateNickName sends the user id and current field value to the server. On an ok
 * response it does four things in order: updates the in-memory user bean, saves that bean as JSON
 * under "userInfo", sends the new name with the token "alter_nike_name", and finishes the current
 * activity.
 */
package com.lanrerix.readapp.mymodule.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.Single;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 修改昵称
 */

public class AlterNickNameVM extends BaseViewModel {

    /**
     * Two-way bound to the input. It is read when the request is built and again inside the
     * success callback.
     */
    public ObservableField<String> nikeName = new ObservableField<>();

    public AlterNickNameVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化昵称
        nikeName.set(GetLoginData.getUserName());

    }

    public void UpdateNickName() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        // Read at call time, so the server receives whatever the field holds then, including null
        // or an empty string.
        map.put("nickname", nikeName.get());
        IdeaApi.getApiService().UpdateNickName(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new MyCustomObserver<BasicResponse>(true) {
            @Override
            public void onSuccess(BasicResponse response) {
                if (response.isOk()) {
                    // The shared bean is changed before it is serialized, so the stored JSON
                    // already carries the new name.
                    Single.getInstance().getUserInfoBean().setNick_name(nikeName.get());
                    //更新用户信息
                    SPUtils.getInstance().put("userInfo", new Gson().toJson(Single.getInstance().getUserInfoBean()));
                    //发给个人中心页面，刷新当前用户数据
                    Messenger.getDefault().send(nikeName.get(), "alter_nike_name");
                    //关闭当前页面
                    AppManager.getAppManager().currentActivity().finish();
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is dropped here. Any use of nikeName after onDestroy, including in a late
        // callback, would throw a NullPointerException.
        nikeName = null;
    }
}
