/*
 * Edits the user's nickname. The title bar's left button closes the screen. Its right button saves
 * through the view model, but only when the text field is non-empty; otherwise a prompt toast is
 * shown.
 */
package com.lanrerix.readapp.mymodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityAlterNickNameBinding;
import com.lanrerix.readapp.mymodule.vm.AlterNickNameVM;
import com.lanrerix.readapp.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AlterNickNameActivity extends BaseActivity<ActivityAlterNickNameBinding, AlterNickNameVM> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_alter_nick_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // Puts the cursor after any text already in the field, so typing appends to it.
        binding.alterNickNameEt.setSelection(binding.alterNickNameEt.getText().toString().length());

        binding.alterNickNameEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.alterNickNameEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TextUtils.isEmpty is true only for null or length 0, so a name made only of
                // spaces still reaches the save call.
                if (!TextUtils.isEmpty(binding.alterNickNameEt.getText().toString())) {

                    viewModel.UpdateNickName();

                } else {
                    ToastUtils.normal("请输入昵称");
                }
            }
        });

    }
}
