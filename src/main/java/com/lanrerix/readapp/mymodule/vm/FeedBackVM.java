/*
 * View model for the feedback screen. It keeps three bound fields: the message text, a contact
 * phone and a live "n/200" character counter. Text-change events update the counter. The submit
 * command posts the user id, message and phone. Each response shows the server's message as a
 * toast, and an ok result also closes the current page.
 */
package com.lanrerix.readapp.mymodule.vm;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * 意见反馈
 */

public class FeedBackVM extends BaseViewModel {
    /**
     * Counter label shown beside the input; it starts at "0/200" before any typing.
     */
    public ObservableField<String> fontCount = new ObservableField<>("0/200");

    /**
     * Starts as "" rather than null, so an untouched field is sent as an empty string.
     */
    public ObservableField<String> edContent = new ObservableField<>("");

    /**
     * Also starts as "", and it is sent under the key "mobile".
     */
    public ObservableField<String> inputPhone = new ObservableField<>("");


    public FeedBackVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    //文字输入监听
    public BindingCommand<String> edChangeListener = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // Null and empty both count as 0. For example, "hello" gives 5, so the label becomes
            // "5/200".
            fontCount.set((TextUtils.isEmpty(s) ? 0 : s.length()) + "/200");

        }
    });

    /**
     * The button runs feedback() with no checks of its own.
     */
    public BindingCommand submitClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            feedback();
        }
    });


    /**
     * Builds the request from the bound fields as they stand at the moment of the click.
     */
    public void feedback(){
        Map<String,Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("msg",edContent.get());
        map.put("mobile",inputPhone.get());
        IdeaApi.getApiService().feedback(map).compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyCustomObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        //成功后关闭当前页面
                        if (response.isOk()){
                            // The page is finished before the toast, but the toast still appears
                            // because it uses the response message, not the page.
                            AppManager.getAppManager().currentActivity().finish();
                        }
                        // Runs for ok and failed responses alike, so the user always sees the
                        // server's message.
                        ToastUtils.normal(response.getMsg());
                    }
                });
    }
}
