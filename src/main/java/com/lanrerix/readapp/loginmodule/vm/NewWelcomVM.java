/*
 * Decides where the app goes after the start screen: after a delay it opens the guide screen or
 * the main screen, based on the stored "isFirst" flag, and then finishes the current screen. When
 * GetLoginData reports a user type other than 0, it first logs in again with the stored account
 * and password. It caches the returned user info both in the Single holder and as JSON under
 * "userInfo" in preferences, and only then starts its delay. The success, error and fail callbacks
 * all end in the same routing, so a failed login still moves the user on.
 */
package com.lanrerix.readapp.loginmodule.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.MainActivity;
import com.lanrerix.readapp.loginmodule.activity.GuideActivity;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.Single;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

public class NewWelcomVM extends BaseViewModel {
    public NewWelcomVM(@NonNull Application application) {
        super(application);
    }
    public void login(){
        // Type 0 makes no network call and waits a flat 3 seconds. Any other type waits for the
        // login response and then 2 more seconds, so the total delay is the request time plus 2 s.
        if(GetLoginData.getUserType() == 0){
            Observable.timer(3, TimeUnit.SECONDS)
                    .compose(RxUtils.applySchedulers())
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // The guide screen is shown unless "isFirst" has been stored as true.
                            // WelcomeVM.registerBySystem writes that value only after the whole
                            // guide request chain succeeds.
                            if (!SPUtils.getInstance().getBoolean("isFirst")){
                                startActivity(GuideActivity.class);
                                finish();
                            }else{
                                startActivity(MainActivity.class);
                                finish();
                            }
                        }
                    });
        }else{

            // Request body built from the stored credentials. versionCode comes from AppUtils
            // here, while WelcomeVM's login sends a fixed 1. "cid" and "platform" are the same
            // fixed values WelcomeVM sends.
            Map<String,Object>map = new HashMap<>();
            map.put("account",GetLoginData.getUserAccount());
            map.put("password",GetLoginData.getUserPwd());
            map.put("versionCode",AppUtils.getVersionCode());
            map.put("cid","yyb");
            map.put("platform",2);
            IdeaApi.getApiService().login(map)
                    .compose(RxUtils.applySchedulers())
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new MyCustomObserver<BasicResponse<UserLoginInfo>>() {
                        @Override
                        public void onSuccess(BasicResponse<UserLoginInfo> response) {
                            // The in-memory holder is set before the JSON copy is written to
                            // preferences. This keeps both copies of the user info from the same
                            // response.
                            Single.getInstance().setUserInfoBean(response.getData().getUserInfo());
                            SPUtils.getInstance().put("userInfo",new Gson().toJson(response.getData().getUserInfo()));
                            // The routing delay starts only after the user info has been stored.
                            // The next screen can therefore read it from Single or from
                            // preferences.
                            Observable.timer(2, TimeUnit.SECONDS)
                                    .compose(RxUtils.applySchedulers())
                                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            if (!SPUtils.getInstance().getBoolean("isFirst")){
                                                startActivity(GuideActivity.class);
                                                finish();
                                            }else{
                                                startActivity(MainActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base observer's error handling runs first. Routing then
                            // continues as on success, but no user info is stored on this path.
                            super.onError(e);
                            Observable.timer(2, TimeUnit.SECONDS)
                                    .compose(RxUtils.applySchedulers())
                                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            if (!SPUtils.getInstance().getBoolean("isFirst")){
                                                startActivity(GuideActivity.class);
                                                finish();
                                            }else{
                                                startActivity(MainActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onFail(BasicResponse<UserLoginInfo> response) {
                            // The non-success callback also calls the base handling first and then
                            // routes the same way. Startup never stops on a rejected login.
                            super.onFail(response);
                            Observable.timer(2, TimeUnit.SECONDS)
                                    .compose(RxUtils.applySchedulers())
                                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            if (!SPUtils.getInstance().getBoolean("isFirst")){
                                                startActivity(GuideActivity.class);
                                                finish();
                                            }else{
                                                startActivity(MainActivity.class);
                                                finish();
                                            }
                                        }
                                    });
                        }
                    });
        }
    }
}
