/*
 * Feedback screen that closes from the title bar's left button. It shows a QR code, generated at
 * run time from a fixed image URL, inside a container given a shadow.
 */
package com.lanrerix.readapp.mymodule.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityFeedBackBinding;
import com.lanrerix.readapp.mymodule.vm.FeedBackVM;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.QRCodeUtil;
import com.lanrerix.readapp.utils.UiUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding, FeedBackVM> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        binding.feedBackEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        UiUtils.getShadowLayout(binding.feedBackQrCodeRl, 0, 5, 0.6f);

        // The bitmap is 150 by 150 dp, converted to pixels so it keeps the same physical size at
        // any screen density.
        Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap("http://img.wxcha.com/file/201712/11/9afe494ce2.jpg", AppUtils.dip2Px(150), AppUtils.dip2Px(150));

        binding.feedBackQrCode.setImageBitmap(mBitmap);
    }
}
