/*
 * Lets the user view and edit a profile: gender through a bottom sheet, avatar through an image
 * picker, and logout through a confirm dialog. LiveData in the view model drives the screen. A
 * sexListener value of 3 refreshes the label from stored user info, and any other value opens the
 * sheet. A headListener value of 1 opens the picker, and any other value reloads the stored
 * avatar. Picked images are decoded, written as JPEG files with time-stamped names into a folder
 * on external storage, and each new path goes to the view model. Confirming logout clears the
 * local database before the view model's logout runs.
 */
package com.lanrerix.readapp.mymodule.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityUserInfoBinding;
import com.lanrerix.readapp.mymodule.vm.UserInfoVM;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.readmodul.local.DaoDbHelper;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.ImgUtils;
import com.lanrerix.readapp.utils.Single;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.widget.dialog.TipDialog;
import com.lanrerix.readapp.widget.multi_image_selector.MultiImageSelectorActivity;
import com.facebook.fresco.helper.Phoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoVM> {

    /**
     * Built once in initSelectSex and only shown or dismissed afterwards.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Holds the most recent logout dialog so that onStop can dismiss it.
     */
    private TipDialog dialog;
    @Override
    public void initData() {
        super.initData();
        binding.userInfoEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run before the sexListener observer is registered, because any value other than 3
        // calls bottomSheetDialog.show().
        initSelectSex();

        viewModel.sexListener.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // With 3, the label comes from the stored user info: sex 1 gives the man string,
                // and any other value gives the woman string. The sheet buttons post 1 or 2.
                if (integer == 3){
                   if (Single.getInstance().getUserInfoBean().getSex()==1){
                       viewModel.sexStr.set(UiUtils.getString(R.string.my_user_info_man));
                    }else {
                       viewModel.sexStr.set(UiUtils.getString(R.string.my_user_info_woman));
                   }
                }else {
                    bottomSheetDialog.show();
                }
            }
        });

        viewModel.headListener.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 1){
                    showToAlbum(1);
                }else{
                    // The stored head path is prefixed with the API host here, while the initial
                    // display below passes the path as it is.
                    Phoenix.with(binding.userInfoHeadImg).load(IdeaApi.getHost()+ GetLoginData.getUserHead());
                }
            }
        });

        FrescoUtils.getInstance().DisPlaySizeImage(binding.userInfoHeadImg,GetLoginData.getUserHead());

        viewModel.headUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Redisplays the avatar each time headUrl changes in the view model.
                FrescoUtils.getInstance().DisPlaySizeImage(binding.userInfoHeadImg,viewModel.headUrl.get());
            }
        });

        viewModel.isExitDialog.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Each emission builds a new dialog and overwrites the field, so onStop dismisses
                // only the latest one.
                dialog = new TipDialog(UserInfoActivity.this);
                dialog.setMessage("是否退出?");
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Local database rows are cleared before the view model's logout is
                        // requested.
                        DaoDbHelper.getInstance().deleSQL();
                        viewModel.logout();
                    }
                });

                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the confirm dialog from lingering when the screen is left.
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /*
   * 跳转图片选择
   * select_count 最大可选择图片数量
  */
    private void showToAlbum(int select_count) {
        // Request code 100 is matched in onActivityResult. The picker opens in single mode with
        // the camera shown, and select_count becomes its maximum.
        Intent intent = new Intent(UserInfoActivity.this,MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", select_count);
        // 选择模式
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);

        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片后
        if (requestCode==100 && data != null){
            // Requires a non-empty select_result list. Every returned path is processed in turn,
            // even in single mode.
            if (data.getStringArrayListExtra("select_result") != null && data.getStringArrayListExtra("select_result").size()>0){
                ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                for (int i=0;i<selectPath.size();i++){
                    // The millisecond timestamp names the output, e.g. time 12345 gives a file
                    // 12345.jpg in the image folder.
                    long time = System.currentTimeMillis();

                    File file = new File(Environment.getExternalStorageDirectory()+"/qimeng/image/");

                    ImgUtils imgUtils = ImgUtils.newInstance();
                    // Screen pixel count, e.g. 1920 x 1080 = 2073600, passed to ImgUtils as its
                    // size argument.
                    int length = AppUtils.getDeviceHeight(UserInfoActivity.this)*AppUtils.getDeviceWidth(UserInfoActivity.this);

                    Bitmap bitmap = imgUtils.getBitmapFromFile(length,new File(selectPath.get(i)));
                    // The name starts with a slash because saveImageFile joins directory and name
                    // directly. newPath is rebuilt the same way, so it names the written file.
                    saveImageFile(file.getPath(),"/"+time+".jpg",bitmap);
                    String newPath = file.getPath()+"/"+time+".jpg";
                    //更新头像
                    viewModel.UpdateLoadAvatar(newPath);
                }

            }
        }
    }


    /**
     * Creates the directory if needed and returns silently if it cannot. It then writes the bitmap
     * as JPEG at quality 60. With a null bitmap an empty file is left behind. IOExceptions are
     * printed and swallowed, so the caller is not told of a failure and still sends its path on.
     */
    public void saveImageFile(String fileDir, String fileName, Bitmap bitmap) {

        FileOutputStream fos = null;
        File dir = new File(fileDir);
        // Returns only when the directory did not exist, mkdirs failed, and the path is still not
        // a directory afterwards.
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            return;
        }

        File file = new File(fileDir + fileName);
        try {
            // An existing file with the same name is reused; FileOutputStream truncates it before
            // writing.
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);

            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Flushing and closing sit in finally, so the stream is released whether
                // compression succeeds or throws.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each option posts 1 or 2 to sexListener, asks the view model to save the gender, and then
     * dismisses the sheet.
     */
    private void initSelectSex(){
        View view            = LayoutInflater.from(this).inflate(R.layout.bottom_view_select_sex, null);
        TextView man = view.findViewById(R.id.userInfoMan);
        TextView woman = view.findViewById(R.id.userInfoWoman);
        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.sexListener.setValue(1);
                viewModel.UpdateSex();
                bottomSheetDialog.dismiss();
            }
        });
        woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.sexListener.setValue(2);
                viewModel.UpdateSex();
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // The content view's parent is the sheet container only after setContentView, so this
        // lookup must follow that call.
        mBottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet is dragged fully hidden, the dialog is dismissed and the state is
                // reset to collapsed, so the next show() opens a visible sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }




    /**
     * Supplies the layout and binding variable id that the base activity uses to build the
     * binding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
