/*
 * Runs the settings screen and its in-app update flow. Setup reads the installed version code into
 * the view model and asks it to check for an update, passing false. When the view model publishes
 * version info, a dialog shows the description. Tapping update downloads the package to a fixed
 * file, and the dialog's update text changes to show progress, then an install action, or a retry
 * label if the download fails. Installation starts only after the downloaded archive proves to
 * carry this app's package name and the same signing certificates as the installed app.
 */
package com.lanrerix.readapp.mymodule.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivitySettingBinding;
import com.lanrerix.readapp.mymodule.mode.UpdateInfo;
import com.lanrerix.readapp.mymodule.vm.SettingVM;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.download.DownLoadListener;
import com.lanrerix.readapp.net.download.DownloadAPI;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.widget.dialog.UpdateDialog;

import java.io.File;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingVM> {

    /**
     * Created once in initData and reused for every version-info emission; each emission replaces
     * its message and update click handler.
     */
    UpdateDialog updateDialog;
    @Override
    public void initData() {
        super.initData();
        updateDialog = new UpdateDialog(this);

        try {
            // If this lookup throws, versionCode keeps whatever value the view model already held,
            // and the check below still runs with it.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),0);
            viewModel.versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Placed after versionCode is assigned so that the check compares against the installed
        // version.
        viewModel.checkUpdate(viewModel.versionCode,false);

        binding.settingEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Every download uses this one fixed path in the app's own files folder on external storage.
        final String desFilePath = new File(getExternalFilesDir(null), "qm.apk").getAbsolutePath();

        // Bound to this activity's lifecycle; a null emission shows nothing.
        viewModel.mVersionInfoBean.observe(SettingActivity.this, new Observer<UpdateInfo.VersionInfoBean>() {
            @Override
            public void onChanged(@Nullable UpdateInfo.VersionInfoBean versionInfoBean) {
                if (versionInfoBean != null){
                    updateDialog.setMessage(versionInfoBean.getUpdate_desc());

                    updateDialog.setUpdateClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap starts a new download that writes to the same desFilePath;
                            // the host and the version-info URL are passed to DownloadAPI
                            // separately.
                            DownloadAPI.getInstance().downloadFile(IdeaApi.getHost(),
                                    versionInfoBean.getUrl(), desFilePath, new DownLoadListener() {
                                        @Override
                                        public void onProgress(int progress) {
                                            // The update text is made non-clickable while progress
                                            // arrives and shows the percentage, e.g. progress 40
                                            // gives "下载40%".
                                            updateDialog.getUpdateText().setClickable(false);
                                            updateDialog.setUpdateText("下载"+progress+"%");
                                        }

                                        @Override
                                        public void onFinish(File file) {
                                            updateDialog.getUpdateText().setClickable(true);
                                            updateDialog.setUpdateText("立即安装");
                                            // Installation is launched once automatically; the
                                            // listener set next lets the same text start it again,
                                            // e.g. after the user backs out of the installer.
                                            installAPK(file,SettingActivity.this);

                                            updateDialog.getUpdateText().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    installAPK(file,SettingActivity.this);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailed(String msg) {
                                            // After a failure the text is clickable again and
                                            // shows the retry label, and a toast reports the
                                            // failure.
                                            updateDialog.getUpdateText().setClickable(true);
                                            updateDialog.setUpdateText("重新下载");
                                            ToastUtils.normal("下载失败");
                                        }
                                    });
                        }
                    });

                    updateDialog.show();
                }
            }
        });
    }

    /**
     * Shows a toast and stops if the file is null or fails the signature check; otherwise starts
     * the installer as a new task. The authority string must match a FileProvider registered for
     * this app.
     */
    public void installAPK(File file,Activity activity){
        if (file == null || !isSameSignedPackage(file)) {
            ToastUtils.normal("安装包校验失败");
            return;
        }
        Intent intent = getInstallAppIntent(file,"com.lanrerix.readapp.FileProvider",true);
        activity.startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, has this app's package name, the installed app
     * has at least one signature, and both signature arrays match. Arrays.equals compares element
     * by element, so order and count must match too.
     */
    private boolean isSameSignedPackage(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && archive.signatures != null
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获得install APP的Intent
     * @param file file
     * @param newTask newTask
     * @return Intent
     */
    private Intent getInstallAppIntent(File file ,String authority,boolean newTask) {
        // Returns null for a null file; installAPK rejects null before reaching here.
        if (null == file) return null;

        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        // Below API 24 a plain file URI is used. From 24 on, a FileProvider content URI is built,
        // and the read grant lets the installer open it. setFlags replaces any existing flags, and
        // getIntent then adds NEW_TASK on top, so both flags are kept.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, authority, file);
        }
        intent.setDataAndType(uri, type);
        return getIntent(intent, newTask);
    }

    /**
     * When newTask is true, adds FLAG_ACTIVITY_NEW_TASK to the same intent and returns it;
     * otherwise returns the intent unchanged.
     */
    private Intent getIntent(Intent intent, boolean newTask) {
        return newTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Layout and binding variable id are supplied to the base activity, which builds the binding
     * and view model from them.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
