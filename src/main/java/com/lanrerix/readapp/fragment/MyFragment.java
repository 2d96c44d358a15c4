/*
 * Shows the user's avatar in simpleDraweeView4. At init it loads the head image from GetLoginData,
 * then loads it again from viewModel.headUrl each time that field changes.
 */
package com.lanrerix.readapp.fragment;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.FragmentMyBinding;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.vm.MyVM;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MyFragment extends BaseFragment<FragmentMyBinding, MyVM> {
    @Override
    public void initData() {
        super.initData();
        FrescoUtils.getInstance().DisPlaySizeImage(binding.simpleDraweeView4, GetLoginData.getUserHead());
        // The callback only fires on later changes, so the initial image above comes from the
        // stored login data, not from headUrl.
        viewModel.headUrl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FrescoUtils.getInstance().DisPlaySizeImage(binding.simpleDraweeView4, viewModel.headUrl.get());


            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout bound to FragmentMyBinding by the base class.
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
