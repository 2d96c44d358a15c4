/*
 * Backs a settings screen that shows and clears the cache size, opens the about page and checks
 * for updates. checkUpdate can run without a dialog, with isShowDialog false. If an update is
 * needed, that run stores the version info in versionInfoBean and sets the tip text. A later tap
 * on checkUpdateClick then republishes the stored info through mVersionInfoBean without a new
 * request. If nothing is stored, the tap asks the server and publishes the result directly. The
 * tap sends versionCode as the field holds it, so the caller must set it beforehand.
 */
package com.lanrerix.readapp.mymodule.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.mymodule.activity.AboutActivity;
import com.lanrerix.readapp.mymodule.mode.UpdateInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.utils.DataCleanManager;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SettingVM extends BaseViewModel {
    public ObservableField<String> cacheTv = new ObservableField<>();
    public ObservableField<String> isUpdataTip = new ObservableField<>();
    /**
     * Public, and 0 until a caller assigns it. checkUpdateClick sends whatever value it holds.
     */
    public int versionCode;
    public MutableLiveData<UpdateInfo.VersionInfoBean> mVersionInfoBean = new MutableLiveData<>();
    /**
     * Filled only by a run without a dialog that finds an update. Once set, checkUpdateClick never
     * asks the server again.
     */
    private UpdateInfo.VersionInfoBean versionInfoBean;

    public SettingVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If measuring fails, the exception is only printed, and cacheTv keeps its previous value,
        // which is null at first.
        try {
            cacheTv.set(DataCleanManager.getTotalCacheSize(UiUtils.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BindingCommand logoutClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Shows a toast only; it does not change any account state.
            ToastUtils.normal("退出登录");
        }
    });
    public BindingCommand clearCacheClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            DataCleanManager.clearAllCache(UiUtils.getContext());
            // The label is set to a fixed text instead of being measured again after clearing.
            cacheTv.set("0M");
        }
    });
    public BindingCommand aboutClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(AboutActivity.class);
        }
    });
    public BindingCommand checkUpdateClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (versionInfoBean != null) {
                mVersionInfoBean.setValue(versionInfoBean);
            } else {
                // Passing true makes a found update go straight to mVersionInfoBean for the
                // dialog.
                checkUpdate(versionCode, true);
            }
        }
    });

    public void checkUpdate(int versionCode, boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same channel and platform values that UserInfoVM sends when it logs in.
        map.put("cid", "yyb");
        map.put("versionCode", versionCode);
        map.put("platform", 2);
        IdeaApi.getApiService().checkUpdate(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new MyCustomObserver<BasicResponse<UpdateInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<UpdateInfo> response) {
                        // With no update, only the tip text changes. mVersionInfoBean is not set
                        // and versionInfoBean keeps any earlier value.
                        if (!response.getData().getVersionInfo().isIs_need_update()) {
                            isUpdataTip.set(UiUtils.getString(R.string.set_not_update));
                        } else {
                            if (isShowDialog) {
                                isUpdataTip.set(UiUtils.getString(R.string.set_update));
                                mVersionInfoBean.setValue(response.getData().getVersionInfo());
                            } else {
                                // The info is stored but not published, so the dialog waits for
                                // the user's tap.
                                versionInfoBean = response.getData().getVersionInfo();
                                isUpdataTip.set(UiUtils.getString(R.string.set_update));
                            }
                        }
                    }
                });
    }
}
