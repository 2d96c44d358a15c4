/*
 * Hosts the app's four main pages behind a custom bottom tab bar and runs an in-app update flow.
 * initData restores the cached user info, fills mFragments, builds the tab bar, shows page 0, asks
 * for storage permissions and then observes two MainVM LiveData values. select_pager moves the tab
 * bar, whose selection listener calls switchPages to hide and show fragments. isUpdata opens
 * UpdateDialog, whose button downloads the APK and hands it to the system installer through
 * installAPK and getInstallAppIntent. mFragments must be filled before initBottomTab and
 * switchPages run, because both use tab indexes as list indexes.
 */
package com.lanrerix.readapp;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lanrerix.readapp.databinding.ActivityMainBinding;
import com.lanrerix.readapp.fragment.BookRackFragment;
import com.lanrerix.readapp.fragment.CategoryFragment;
import com.lanrerix.readapp.fragment.FindFragment;
import com.lanrerix.readapp.fragment.MyFragment;
import com.lanrerix.readapp.loginmodule.mode.UserLoginInfo;
import com.lanrerix.readapp.mymodule.mode.UpdateInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.download.DownLoadListener;
import com.lanrerix.readapp.net.download.DownloadAPI;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.RxUtils;
import com.lanrerix.readapp.utils.Single;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.widget.dialog.UpdateDialog;
import com.lanrerix.readapp.widget.pagerbottomtab.SpecialTab;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Uses activity_main through ActivityMainBinding and MainVM as its view model; the tab order built
 * in initBottomTab must match the order of mFragments, since a tab index is passed straight to
 * switchPages as a list index.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainVM> {
    /**
     * Built in initBottomTab; the select_pager observer calls setSelect on it, so it must exist
     * before that LiveData emits.
     */
    NavigationController navigationController;
    /**
     * Indexes 0 to 3 line up with the four tabs; the list keeps the same instances for the
     * activity's life, so pages keep their state between switches.
     */
    private List<Fragment> mFragments;
    private FragmentManager fragmentManager;
    /**
     * Replaced on every switchPages call, because a transaction can only be committed once.
     */
    private FragmentTransaction fragmentTransaction;

    UpdateDialog updateDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        // Names the layout binding variable that receives MainVM.
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public void initData() {
        ImmersionBar.with(this).transparentStatusBar().init();


        // Draws a shadow around the bottom tab container.
        UiUtils.getShadowLayout(binding.mainBottomQmu,0,2,0.8f);

        //更新UserInfoBean
        Single.getInstance().setUserInfoBean(new Gson().fromJson(SPUtils.getInstance().getString("userInfo"), UserLoginInfo.UserInfoBean.class));

        // The add order defines which page each tab index opens.
        mFragments = new ArrayList<>();
        mFragments.add(new BookRackFragment());
        mFragments.add(new FindFragment());
        mFragments.add(new CategoryFragment());
        mFragments.add(new MyFragment());

        initBottomTab();
        // Nothing is attached to frameLayout yet, so this adds BookRackFragment as the first
        // visible page.
        switchPages(0);
        //动态权限申请
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested permission, so the consumer runs once for
        // read and once for write storage.
        rxPermissions
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        } else {// 用户拒绝了该权限，并且选中『不再询问』
                            // Only a permanent denial, with never ask again chosen, closes every
                            // open activity; a plain denial lets the app keep running.
                            AppManager.getAppManager().finishAllActivity();
                        }
                    }
                });


        // Applies page indexes posted by MainVM, such as the value carried by the boutique_class
        // message, to the bottom tab bar.
        viewModel.select_pager.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                navigationController.setSelect(integer);
            }
        });



        updateDialog = new UpdateDialog(this);
        // Sends the installed version code; the reply comes back asynchronously through isUpdata.
        viewModel.checkUpdate(AppUtils.getVersionCode());

        updateDialog=new UpdateDialog(this);
        // A fixed file under the app-specific external files directory; on API 24 and above it
        // reaches the installer as a FileProvider content URI.
        String desFilePath = new File(getExternalFilesDir(null), "qm.apk").getAbsolutePath();
        viewModel.isUpdata.observe(this, new Observer<UpdateInfo>() {
            @Override
            public void onChanged(@Nullable UpdateInfo updateInfo) {
                // The dialog appears only when the response carries version info and the server
                // marks an update as needed.
                if (updateInfo.getVersionInfo() != null && updateInfo.getVersionInfo().isIs_need_update()){
                    // A force flag of exactly 1 makes the dialog impossible to dismiss with back
                    // or an outside tap; any other value leaves it dismissible.
                    if (updateInfo.getVersionInfo().getIs_force_update() == 1){
                        updateDialog.setCancelable(false);
                        updateDialog.setCanceledOnTouchOutside(false);
                    }
                    if (updateInfo.getVersionInfo() != null){
                        updateDialog.setMessage(updateInfo.getVersionInfo().getUpdate_desc());
                        updateDialog.setUpdateClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Downloads from the API host plus the server-given URL into
                                // desFilePath.
                                DownloadAPI.getInstance().downloadFile(IdeaApi.getHost(), updateInfo.getVersionInfo().getUrl(), desFilePath,
                                        new DownLoadListener() {

                                            @Override
                                            public void onProgress(int progress) {
                                                // The button stays unclickable while progress
                                                // arrives so another tap cannot start a second
                                                // download; a progress of 42 shows "下载42%".
                                                updateDialog.getUpdateText().setClickable(false);
                                                updateDialog.setUpdateText("下载"+progress+"%");
                                            }

                                            @Override
                                            public void onFinish(final File file) {
                                                // Starts the install right away, then rebinds the
                                                // button so a later tap reinstalls the downloaded
                                                // file instead of downloading again.
                                                updateDialog.getUpdateText().setClickable(true);
                                                updateDialog.setUpdateText("立即安装");
                                                installAPK(file, MainActivity.this);
                                                updateDialog.getUpdateText().setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        installAPK(file, MainActivity.this);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailed(String errorInfo) {
                                                // Makes the button clickable again and relabels it
                                                // for a new download attempt.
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
            }
        });
    }
    /**
     * The authority string must match the FileProvider authority declared by the app, or
     * getUriForFile fails on API 24 and above.
     */
    public void installAPK(File file, Activity activity) {
        activity.startActivity(
                getInstallAppIntent(file, "com.lanrerix.readapp.FileProvider", true));
    }

    /**
     * Returns null for a null file; otherwise builds a view intent typed as an Android package.
     */
    private Intent getInstallAppIntent(File file, String authority, boolean isNewTask) {
        if (file == null) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT < 24) {
            data = Uri.fromFile(file);
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(this, authority, file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        return getIntent(intent, isNewTask);
    }

    private Intent getIntent(Intent intent, boolean isNewTask) {
        // Adds FLAG_ACTIVITY_NEW_TASK only when isNewTask is true and returns the same intent
        // object.
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }

    private void initBottomTab() {
        navigationController = binding.pagerBottomTab.custom()
                .addItem(newItem(R.mipmap.bookshelves_unchecked_icon, R.mipmap.bookshelf_selection_icon, "书架"))
                .addItem(newItem(R.mipmap.undetected_icon, R.mipmap.discovery_selection_icon, "发现"))
                .addItem(newItem(R.mipmap.classification_not_selected_icon, R.mipmap.sorting_selection_icon, "分类"))
                .addItem(newItem(R.mipmap.my_unselected_icon, R.mipmap.my_choice_icon, "我的"))
                .build();
        // onSelected switches pages; onRepeat does nothing, so tapping the current tab again
        // changes nothing.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                switchPages(index);
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }

    /**
     * Hides every added fragment except the target, then shows the target or adds it to
     * frameLayout on first use; for index 2 the first time, page 0 is hidden and CategoryFragment
     * is added.
     */
    private void switchPages(int index) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            if (i == index) {
                continue;
            }
            Fragment fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                fragmentTransaction.hide(fragment);
            }
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.frameLayout, fragment);
        }
        // Commits even after the activity state is saved, trading a possibly lost switch for no
        // exception.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Builds one tab from its unchecked icon, checked icon and label; both text colours use the
     * same colour resource.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(getResources().getColor(R.color.tv_999999));
        mainTab.setTextCheckedColor(getResources().getColor(R.color.tv_999999));
        return mainTab;
    }
    /**
     * Posts a fixed set of book, roll, chapter and user ids to indexTest and shows a toast when
     * the request succeeds.
     */
    private void indexTest() {
        Map<String, Object> parmasMap = new HashMap<>();
        parmasMap.put("bookid",10);
        parmasMap.put("rollid",2);
        parmasMap.put("chapterid",60);
        parmasMap.put("userid",888);
        IdeaApi.getApiService().indexTest(parmasMap)
                .compose(RxUtils.bindToLifecycle((LifecycleProvider) this))
                .compose(RxUtils.applySchedulers())
                .subscribe(new DefaultObserver<BasicResponse>() {
                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        ToastUtils.normal("请求成功");
                    }
                });
    }
}
