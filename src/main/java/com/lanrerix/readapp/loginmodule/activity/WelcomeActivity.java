/*
 * Shows the welcome layout and, once its data is initialized, asks NewWelcomVM to log in. What
 * follows is decided by that model's login method.
 */
package com.lanrerix.readapp.loginmodule.activity;

import android.os.Bundle;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityWelcomeBinding;
import com.lanrerix.readapp.loginmodule.vm.NewWelcomVM;

import me.goldze.mvvmhabit.base.BaseActivity;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, NewWelcomVM> {

    @Override
    public void initData() {
        super.initData();
        viewModel.login();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
