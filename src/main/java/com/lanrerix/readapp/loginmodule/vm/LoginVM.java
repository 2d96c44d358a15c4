/*
 * Drives the account-binding screen. The phone, code and countdown fields are bound to the view,
 * and every bind action first requires the protocol flag set through ProtocolCB. Phone binding
 * takes two steps, sendSmsCode and then bindmobil. QQ and WeChat taps only raise a LiveData
 * signal; bindqq takes a QQ profile from its caller, and a WeChat auth response arriving on
 * "bind_wechat" goes to bindwechatnew. Each bind request sends the stored user id and, on success,
 * posts the returned user info to userInfoDialog.
 */
package com.lanrerix.readapp.loginmodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.mode.TencentUserInfo;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

public class LoginVM extends BaseViewModel {


    public ObservableField<String> phoneContent=new ObservableField<>();
    public ObservableField<String> verificationCode=new ObservableField<>();
    /**
     * Text of the code button: the prompt string when idle, and the remaining seconds while the
     * countdown runs.
     */
    public ObservableField<String> verificationCountDown=new ObservableField<>();
    /**
     * False while the countdown runs and true otherwise; onCreate sets it to true.
     */
    public ObservableField<Boolean> isVerificationClick=new ObservableField<>();
    /**
     * Starts false, so each login action shows the protocol toast until the checkbox reports true.
     */
    private boolean isProtocol;
    /**
     * This LiveData and weChatLogin only carry the value 1 as a signal to observers; no login
     * request is made here.
     */
    public MutableLiveData<Integer> qqLogin=new MutableLiveData<>();
    public MutableLiveData<Integer> weChatLogin=new MutableLiveData<>();
    /**
     * Receives the UserInfoBean from any successful bind call.
     */
    public MutableLiveData<UserLoginInfo.UserInfoBean> userInfoDialog = new MutableLiveData();
    public LoginVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        phoneContent=null;
        verificationCode=null;
        verificationCountDown=null;
        isVerificationClick=null;
        qqLogin=null;
        userInfoDialog=null;
    }

    /**
     * The fields already exist from construction; this only fills in the initial button text and
     * enables the button.
     */
    @Override
    public void onCreate() {
        verificationCountDown.set(UiUtils.getString(R.string.login_get_verification));
        isVerificationClick.set(true);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The cast below requires each "bind_wechat" payload to be a SendAuth.Resp; its code field
        // is forwarded to bindwechatnew.
        Messenger.getDefault().register(this, "bind_wechat", BaseResp.class, new BindingConsumer<BaseResp>() {
            @Override
            public void call(BaseResp baseResp) {
                SendAuth.Resp sendResp = (SendAuth.Resp) baseResp;
                bindwechatnew(sendResp.code);
            }
        });
    }

    /**
     * Checks only the phone number; the protocol flag is not needed to request a code.
     */
    public BindingCommand getVerification=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An empty or null phone number stops here with a hint toast, and no request is sent.
            if (TextUtils.isEmpty(phoneContent.get())) {
                ToastUtils.normal(UiUtils.getString(R.string.login_account_hint));
                return;
            }
            sendSmsCode();
        }
    });


    public BindingCommand loginClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The checks run in order (protocol, then phone, then code), so only the first missing
            // item is reported.
            if (!isProtocol){
                ToastUtils.normal(UiUtils.getString(R.string.login_checkbox_protocol));
            }else if (TextUtils.isEmpty(phoneContent.get())) {
                ToastUtils.normal(UiUtils.getString(R.string.login_account_hint));
            }else if (TextUtils.isEmpty(verificationCode.get())){
                ToastUtils.normal(UiUtils.getString(R.string.login_verification_hint));
            } else {
                bindmobil();
            }
        }
    });
    public BindingCommand qqLoginClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isProtocol){
                ToastUtils.normal(UiUtils.getString(R.string.login_checkbox_protocol));
            }else {
                    qqLogin.setValue(1);
            }
        }
    });
    public BindingCommand weChatLoginClick=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!isProtocol){
                ToastUtils.normal(UiUtils.getString(R.string.login_checkbox_protocol));
            }else {
                weChatLogin.setValue(1);
            }
        }
    });
    /**
     * Receives the checkbox state from the layout binding, and this is the only place isProtocol
     * changes.
     */
    public BindingCommand<Boolean> ProtocolCB=new BindingCommand<Boolean>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            isProtocol=aBoolean;
        }
    });
    private void bindmobil(){
        Map<String, Object> map = new HashMap<String, Object>();
        // Every request in this class sends the user id from GetLoginData under the key userid.
        map.put("userid",GetLoginData.getUserId());
        map.put("mobile",phoneContent.get());
        map.put("code",verificationCode.get());
        IdeaApi.getApiService().bindmobil(map)
                .compose(RxUtils.<BasicResponse<UserLoginInfo>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<BasicResponse<UserLoginInfo>>applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse<UserLoginInfo>>(true) {
                    @Override
                    public void onSuccess(BasicResponse<UserLoginInfo> userInfoBeanBasicResponse) {
                        // getData() is dereferenced directly, so a successful response must carry
                        // a UserLoginInfo body.
                        userInfoDialog.setValue(userInfoBeanBasicResponse.getData().getUserInfo());
                        ToastUtils.normal(userInfoBeanBasicResponse.getMsg());
                    }
                });
    }

    /**
     * qqId is sent as openid; the profile supplies the nickname and the figureurl_qq_1 avatar,
     * which goes under the key avator.
     */
    public void bindqq(final TencentUserInfo tencentUserInfo, String qqId){
        Map<String, Object> map = new HashMap<>();
        map.put("userid",GetLoginData.getUserId());
        map.put("openid",qqId);
        map.put("nickName",tencentUserInfo.getNickname());
        map.put("avator",tencentUserInfo.getFigureurl_qq_1());
        // TextUtils.equals accepts null: a gender equal to the literal "男" sends 1, and any other
        // value, null included, sends 2.
        map.put("sex",TextUtils.equals(tencentUserInfo.getGender(), "男")?1:2);
        IdeaApi.getApiService().bindqq(map)
                .compose(RxUtils.<BasicResponse<UserLoginInfo>>applySchedulers())
                .compose(RxUtils.<BasicResponse<UserLoginInfo>>bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyCustomObserver<BasicResponse<UserLoginInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<UserLoginInfo> respUserLoginInfoBasicResponse) {
                        userInfoDialog.setValue(respUserLoginInfoBasicResponse.getData().getUserInfo());
                    }
                });
    }

    /**
     * token is the auth code taken from the "bind_wechat" message, sent under the key code.
     */
    public void bindwechatnew(String token){
        Map<String, Object> map = new HashMap<>();
        map.put("userid",GetLoginData.getUserId());
        map.put("code",token);
        IdeaApi.getApiService().bindwechatnew(map)
                .compose(RxUtils.<BasicResponse<UserLoginInfo>>applySchedulers())
                .compose(RxUtils.<BasicResponse<UserLoginInfo>>bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyCustomObserver<BasicResponse<UserLoginInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<UserLoginInfo> respUserLoginInfoBasicResponse) {
                        userInfoDialog.setValue(respUserLoginInfoBasicResponse.getData().getUserInfo());
                        // After a successful bind, the WeChat callback activity is closed through
                        // AppManager.
                        AppManager.getAppManager().finishActivity(WXEntryActivity.class);
                    }
                });
    }

    //发送验证码
    private void sendSmsCode(){
        Map<String, Object> map = new HashMap<>();
        map.put("userid",GetLoginData.getUserId());
        map.put("mobile",phoneContent.get());
        // The countdown is started inside onSuccess, so it runs only once MyCustomObserver reports
        // success.
        IdeaApi.getApiService().sendSmsCode(map)
                .compose(RxUtils.<BasicResponse>applySchedulers())
                .compose(RxUtils.<BasicResponse>bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyCustomObserver<BasicResponse>() {

                    @Override
                    public void onSuccess(BasicResponse response) {
                        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at
                        // once and then one per second, and then completes.
                        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                                .compose(RxUtils.<Long>bindToLifecycle(getLifecycleProvider()))
                                .compose(RxUtils.<Long>applySchedulers())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // Shows 60 minus the tick: tick 0 gives 60 and tick 59
                                        // gives 1, each followed by the seconds suffix.
                                        verificationCountDown.set(60-aLong+"秒");
                                        KLog.i(""+aLong);
                                        // Set on every tick, so the button is disabled from the
                                        // first tick, which arrives without delay.
                                        isVerificationClick.set(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    // After the last tick the prompt text comes back and the
                                    // button is enabled again.
                                    @Override
                                    public void onComplete() {
                                        verificationCountDown.set(UiUtils.getString(R.string.login_get_verification));
                                        isVerificationClick.set(true);
                                    }
                                });
                        // Runs right after subscribing, so the server's message is shown just as
                        // the countdown starts.
                        ToastUtils.normal(response.getMsg());
                    }
                });
    }
}
