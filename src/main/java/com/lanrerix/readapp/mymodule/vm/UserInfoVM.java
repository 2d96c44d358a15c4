/*
 * Backs the user profile screen. On create, the fields are filled from the user held by Single,
 * and the "alter_nike_name" message keeps the nickname in step. Taps on the avatar, sex and logout
 * only post values on headListener, sexListener and isExitDialog, leaving dialogs to the
 * observers. UpdateLoadAvatar and UpdateSex send a change to the server; on success they update
 * the user in Single and save it as JSON under "userInfo". logout replaces the current user with a
 * newly registered system account and then opens LoginActivity.
 */
package com.lanrerix.readapp.mymodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.loginmodule.activity.LoginActivity;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.activity.AlterNickNameActivity;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.Single;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoVM extends BaseViewModel {
    public ObservableField<String> nikeName = new ObservableField<>();
    public MutableLiveData<Integer> headListener = new MutableLiveData<>();
    public MutableLiveData<Integer> sexListener = new MutableLiveData<>();
    public ObservableField<String> sexStr = new ObservableField<>();
    public ObservableField<String> headUrl = new ObservableField<>();
    /**
     * Only ever set to View.GONE; otherwise it stays null.
     */
    public ObservableField<Integer> isUserType = new ObservableField<>();
    public MutableLiveData<Integer> isExitDialog = new MutableLiveData<>();

    public UserInfoVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nikeName = null;
        headListener = null;
        sexListener = null;
        sexStr = null;
        headUrl = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A reg_type of 0 hides the views bound to isUserType. Other values leave the field unset.
        if (Single.getInstance().getUserInfoBean().getReg_type() == 0) {
            isUserType.set(View.GONE);
        }
        nikeName.set(GetLoginData.getUserName());
        // Any sex value other than 1 shows the woman string.
        if (Single.getInstance().getUserInfoBean().getSex() == 1) {//如果是男的
            sexStr.set(UiUtils.getString(R.string.my_user_info_man));
        } else {
            sexStr.set(UiUtils.getString(R.string.my_user_info_woman));
        }
    }

    @Override
    public void registerRxBus() {
        Messenger.getDefault().register(this, "alter_nike_name", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String value) {
                nikeName.set(value);
            }
        });
    }

    public BindingCommand alterNikeNameClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(AlterNickNameActivity.class);
        }
    });
    public BindingCommand headClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // 1 marks a user tap. logout posts 2, so observers can tell the two cases apart.
            headListener.setValue(1);
        }
    });
    public BindingCommand sexClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // UpdateSex sends whatever value sexListener holds when it runs, so the chosen sex
            // must be posted here first. logout posts 3.
            sexListener.setValue(1);
        }
    });
    public BindingCommand copyTextClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Copies the user id to the clipboard, then confirms with a toast.
            AppUtils.CopyText(GetLoginData.getUserId());
            ToastUtils.normal("复制成功");
        }
    });
    public BindingCommand logoutClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            isExitDialog.setValue(1);
        }
    });

    public void UpdateLoadAvatar(String path) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("description", "");
        // The file is sent as JPEG whatever its real type, and its file name is used as the part's
        // file name.
        RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
        builder.addFormDataPart("attach", new File(path).getName(), image);
        builder.addFormDataPart("userid", GetLoginData.getUserId());
        // Only the parts are passed on, so the form's multipart boundary is not part of the call.
        List<MultipartBody.Part> parts = builder.build().parts();
        IdeaApi.getApiService().UpdateLoadAvatar(parts)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse>() {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        // The reply data is taken as a map, and its "picUrl" entry is read as a
                        // String for the view, the stored user and the message.
                        Map map = (Map) response.getData();
                        headUrl.set((String) map.get("picUrl"));
                        Single.getInstance().getUserInfoBean().setAvatar((String) map.get("picUrl"));
                        // Saves the whole user again, so the new avatar is still there after a
                        // restart.
                        SPUtils.getInstance().put("userInfo", new Gson().toJson(Single.getInstance().getUserInfoBean()));
                        ToastUtils.normal(response.getMsg());
                        // Other screens get the new avatar URL through "alter_head_name".
                        Messenger.getDefault().send(map.get("picUrl"), "alter_head_name");
                    }
                });
    }

    public void UpdateSex() {
        Map map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        // The sex value is read from the LiveData when the request is built.
        map.put("sex", sexListener.getValue());
        IdeaApi.getApiService().UpdateSex(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        // The value is read again when the reply arrives, so if it changed in
                        // between, the stored value can differ from the one sent.
                        Single.getInstance().getUserInfoBean().setSex(sexListener.getValue());
                        SPUtils.getInstance().put("userInfo", new Gson().toJson(Single.getInstance().getUserInfoBean()));
                        ToastUtils.normal(response.getMsg());
                        // The label follows the same rule as onCreate: 1 shows man, anything else
                        // shows woman.
                        sexStr.set(UiUtils.getString(sexListener.getValue() == 1 ? R.string.my_user_info_man : R.string.my_user_info_woman));
                    }
                });
    }

    /**
     * Registers a new system account, saves its account and password under "a" and "p", then logs
     * in with it inside flatMap. A failure in either request, or a NameNotFoundException from the
     * version lookup, reaches the same observer.
     */
    public void logout() {
        // Only the channel is sent, so each call creates a new system account.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", "yyb");
        IdeaApi.getApiService().registerBySystem(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new Function<BasicResponse<UserLoginInfo>, ObservableSource<BasicResponse<UserLoginInfo>>>() {
                    @Override
                    public ObservableSource<BasicResponse<UserLoginInfo>> apply(BasicResponse<UserLoginInfo> response) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put("account", response.getData().getUserInfo().getAccount());
                        map.put("password", response.getData().getUserInfo().getPassword());
                        // The version code is read from the installed package here, unlike
                        // SettingVM, which takes it from a field.
                        map.put("versionCode", UiUtils.getContext().getPackageManager().getPackageInfo(UiUtils.getContext().getPackageName(), 0).versionCode);
                        map.put("cid", "yyb");
                        map.put("platform", 2);
                        // The credentials are saved before the login request runs, so they stay
                        // saved even if that login fails.
                        SPUtils.getInstance().put("p", response.getData().getUserInfo().getPassword());
                        SPUtils.getInstance().put("a", response.getData().getUserInfo().getAccount());
                        return IdeaApi.getApiService().login(map)
                                .compose(RxUtils.applySchedulers())
                                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
                    }
                }).compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new MyCustomObserver<BasicResponse<UserLoginInfo>>(true) {
                    @Override
                    public void onSuccess(BasicResponse<UserLoginInfo> response) {
                        // The user is saved and placed in Single before the messages go out, so
                        // receivers that read Single see the new account.
                        SPUtils.getInstance().put("userInfo", new Gson().toJson(response.getData().getUserInfo()));
                        Single.getInstance().setUserInfoBean(response.getData().getUserInfo());
                        Messenger.getDefault().send(Single.getInstance().getUserInfoBean().getNick_name(), "alter_nike_name");
                        Messenger.getDefault().send(Single.getInstance().getUserInfoBean().getAvatar(), "alter_head_name");
                        // Set again even though the "alter_nike_name" message above already
                        // reaches this view model's own handler.
                        nikeName.set(GetLoginData.getUserName());
                        sexListener.setValue(3);//调用显示性别方法判断
                        headListener.setValue(2);//调用显示头像方法判断
                        isUserType.set(View.GONE);
                        // Opens the login screen only after the new account is saved and
                        // published.
                        startActivity(LoginActivity.class);
                    }
                });
    }
}
