/*
 * Shows the guide screen, backed by WelcomeVM, whose data binding exposes the model as the
 * viewModel variable. initData hands a list of views to the banner and listens for the model's
 * next-click event, which advances the pager and starts registration. It then asks the model for
 * the start-up type.
 */
package com.lanrerix.readapp.loginmodule.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityGuideBinding;
import com.lanrerix.readapp.loginmodule.vm.WelcomeVM;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class GuideActivity extends BaseActivity<ActivityGuideBinding, WelcomeVM> {
    List<View> guideView;

    @Override
    public void initData() {
        guideView = new ArrayList<>();
        viewModel.addPage();
        binding.bannerGuideBackground.setData(guideView);
        // nextClick emits a String. Each emission first moves the pager to the page at index 1,
        // then passes that string to registerBySystem.
        viewModel.nextClick.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                binding.welcomeVp.setCurrentItem(1);
                viewModel.registerBySystem(s);
            }
        });
        binding.bannerGuideBackground.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewModel.getStartUpType();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
