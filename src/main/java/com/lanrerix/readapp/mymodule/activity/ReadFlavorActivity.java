/*
 * Reading-preference screen: it asks the view model to load the categories, lays the list out as a
 * four-column grid with a gap decoration, and closes from the title bar's back button.
 */
package com.lanrerix.readapp.mymodule.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.ActivityReadFlavorBinding;
import com.lanrerix.readapp.mymodule.vm.ReadFlavorVM;
import com.lanrerix.readapp.widget.decoration.GridSectionAverageGapItemDecoration;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ReadFlavorActivity extends BaseActivity<ActivityReadFlavorBinding, ReadFlavorVM> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_read_flavor;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // The load starts before the layout manager is set; a RecyclerView only lays out items
        // once it has a layout manager.
        viewModel.getType();


        binding.recyclerview.setLayoutManager(new GridLayoutManager(ReadFlavorActivity.this, 4));


        binding.recyclerview.addItemDecoration(new GridSectionAverageGapItemDecoration(15, 15, 30, 10));


        binding.readFlavorEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
