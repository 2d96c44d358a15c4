/*
 * Shows the category screen: initData styles the status bar and title bar, sends the title bar's
 * right button to SearchActivity, and builds a two-tab MagicIndicator tied to the ViewPager. It
 * then asks CategoryVM for data with getType and maps the view model's loadStatus codes onto the
 * load service's success, error and empty views. setMagicIndicator makes one colored, clickable
 * title per string plus a fixed-width underline, then binds indicator and pager so swipes and taps
 * stay in step.
 */
package com.lanrerix.readapp.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.FragmentCategoryBinding;
import com.lanrerix.readapp.findmodule.activity.SearchActivity;
import com.lanrerix.readapp.utils.loadcallback.EmptyCallback;
import com.lanrerix.readapp.utils.loadcallback.ErrorCallback;
import com.lanrerix.readapp.vm.CategoryVM;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseLoadFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CategoryFragment extends BaseLoadFragment<FragmentCategoryBinding, CategoryVM> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_category;
    }

    /**
     * Returns the binding variable id under which the view model is placed in the layout.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimaryDark).init();
        //隐藏标题栏左侧布局
        binding.CategoryEtb.setLeftLayoutVisibility(View.GONE);
        //搜索
        binding.CategoryEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });

        // Two fixed titles, so getCount returns 2 and title indexes 0 and 1 map to pager pages 0
        // and 1.
        List<String> arr = new ArrayList<>();
        arr.add("男生");
        arr.add("女生");
        setMagicIndicator(binding.CategoryMi, binding.CategoryVp, arr);

        // getType starts before loadStatus is observed; LiveData hands its latest value to a new
        // active observer, so a status set first is not lost.
        viewModel.getType();
        //加载状态的监听
        viewModel.loadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer state) {
                // Values other than 0, 1 and 2 match no case and leave the current view as it is.
                switch (state) {
                    case 0:   //0加载成功
                        mBaseLoadService.showSuccess();
                        break;
                    case 1:   //1加载失败
                        mBaseLoadService.showCallback(ErrorCallback.class);
                        break;
                    case 2:   //2内容为空
                        mBaseLoadService.showCallback(EmptyCallback.class);
                        break;
                }
            }
        });
    }


    private void setMagicIndicator(MagicIndicator magicIndicator, final ViewPager vpContent, final List<String> strs) {

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // 0.25 is the horizontal pivot the navigator uses when scrolling the selected title into
        // view.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built per index; it blends between the normal and selected
                // colors as the pager scrolls.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                //未选中字体颜色
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.tv_666666));
                //字体大小
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tv_35C6A0));
                colorTransitionPagerTitleView.setText(strs.get(index));
                // index is final so each title's click moves the pager to its own page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpContent.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width below rather than the title's
                // width; dip2px turns dp into pixels, so on a 3.0-density screen 20dp is about
                // 60px and the 10dp offset about 30px.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 10));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setColors(getResources().getColor(R.color.tv_35C6A0));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and page-selected events to the indicator, which
        // moves the line and colors while swiping.
        ViewPagerHelper.bind(magicIndicator, vpContent);
    }
}
