/*
 * Builds a three-tab discovery screen: a ViewPager of child fragments, a MagicIndicator title
 * strip bound to it, and a header whose colors follow the view model. initData sets things up in
 * order: the title list, an observer on viewModel.titleColor, a page listener that broadcasts the
 * selected position over Messenger, the adapter, the indicator, and a second listener for the
 * first page. When titleColor changes, the header background, search icon and status bar switch
 * between a transparent and a white style, and setIndicatorTvColor recolors the titles. It reads
 * the title views from commonNavigator, which setMagicIndicator creates.
 */
package com.lanrerix.readapp.fragment;

import android.content.Context;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.databinding.FragmentFindBinding;
import com.lanrerix.readapp.findmodule.fragment.BoutiqueFragment;
import com.lanrerix.readapp.findmodule.fragment.BoyAndGirlFragment;
import com.lanrerix.readapp.findmodule.fragment.BoyFragment;
import com.lanrerix.readapp.utils.BaseVpFragmentAdapter;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.vm.FindVM;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FindFragment extends BaseFragment<FragmentFindBinding, FindVM> {
    /**
     * Assigned in setMagicIndicator; setIndicatorTvColor reads the title views at indices 0 to 2
     * from it, so it must be built before titleColor changes.
     */
    CommonNavigator commonNavigator;
    //指示器的标题列表
    private List<String> mDataList;

    /**
     * 初始化其他控件
     */
    @Override
    public void initData() {
        super.initData();
        // Titles for the indicator only; their order must match the addTab calls below, since the
        // strip and the pages are filled from separate sources.
        mDataList = new ArrayList<String>();
        mDataList.add("精品");
        mDataList.add("女生");
        mDataList.add("男生");
        // With only three pages, a limit of 3 keeps every child fragment alive, so switching tabs
        // does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);
        //设置标题颜色监听器
        viewModel.titleColor.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A titleColor of View.GONE selects the transparent header with the light title
                // scheme; any other value selects the white header, the colorAccent status bar and
                // the dark title scheme.
                if (viewModel.titleColor.get() == View.GONE) {
                    binding.findMtdBg.setBackgroundColor(UiUtils.getColor(R.color.transparent));
                    binding.findSearchImg.setImageResource(R.mipmap.search_icon);
                    ImmersionBar.with(FindFragment.this.getActivity()).transparentStatusBar().init();
                    setIndicatorTvColor(false);
                } else {
                    binding.findSearchImg.setImageResource(R.mipmap.search_icon_black);
                    binding.findMtdBg.setBackgroundColor(UiUtils.getColor(R.color.white));
                    ImmersionBar.with(FindFragment.this.getActivity())
                            .statusBarColor(R.color.colorAccent)
                            .init();
                    setIndicatorTvColor(true);

                }
            }
        });
        //监听页面切换事件，通知当前页面位置
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Every page selection broadcasts the new index as an Integer under the token "123",
            // for any receiver registered on that token.
            @Override
            public void onPageSelected(int position) {
                //用消息的方式通知选中的页面位置
                Messenger.getDefault().send(position, "123");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //定义一个viewPager适配器
        BaseVpFragmentAdapter baseVpFragmentAdapter = new BaseVpFragmentAdapter(getActivity(),getChildFragmentManager());
        // Tab order here fixes the page indices (0, 1, 2) that the listeners and
        // setIndicatorTvColor switch on; the second and third tabs also get a one-element String
        // array.
        baseVpFragmentAdapter.addTab("精品",BoutiqueFragment.class);
        baseVpFragmentAdapter.addTab("女生",BoyAndGirlFragment.class,new String[]{"2"});
        baseVpFragmentAdapter.addTab("男生",BoyFragment.class,new String[]{"0"});
        // The listener registered above is already attached, so selections made after this point
        // reach it.
        binding.viewPager.setAdapter(baseVpFragmentAdapter);
        //设置指示器
        setMagicIndicator(binding.bookRackMdc, binding.viewPager, mDataList);
        //监听viewPager的切换事件，切换到精品页时通知其获取高度
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is a second listener; both run on each selection, and this one acts only
                // when index 0 is selected.
                switch (position) {

                    // Sends a fixed string under the "boutique_get_height" token so the page at
                    // index 0 can measure itself again each time it comes back into view.
                    case 0:
                        //选中精品页面
                        Messenger.getDefault().send("通知精品页面获取高度", "boutique_get_height");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 关联MagicIndicator与viewPager
     */

    private void setMagicIndicator(MagicIndicator magicIndicator, ViewPager viewPager,
                                   List<String> strings) {
        // Kept in the field so the title views can be looked up again later by index.
        commonNavigator = new CommonNavigator(getActivity());
        // Sets the scroll pivot of the title strip to a quarter of its width.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator builds one title per list entry, so a list shorter than three
                // would break the fixed indices used in setIndicatorTvColor.
                return strings.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // These starting colors match the transparent-header branch of
                // setIndicatorTvColor.
                simplePagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setSelectedColor(FindFragment.this.getResources().getColor(R.color.white));
                simplePagerTitleView.setText(strings.get(index));
                // Tapping a title moves the ViewPager; the bound indicator then follows through
                // ViewPagerHelper.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 20dp width set below, not a line sized to
                // the title text, 5dp above the bottom.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(FindFragment.this.getResources().getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the ViewPager's scroll and selection events to the indicator, so the line and
        // title colors track swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 改变指示器字体颜色
     *
     * @param whiteBackground 是否使用白色背景下的配色
     */
    private void setIndicatorTvColor(boolean whiteBackground) {

        // In both branches each of the three titles gets the same normal and selected colors and a
        // size of 17. The switch then paints the current page's title in the selected color and
        // the other two in the normal color at once, so the strip shows the new scheme before any
        // further page change.
        if (whiteBackground) {
            ColorTransitionPagerTitleView boutiqueTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0);
            boutiqueTitleView.setNormalColor(UiUtils.getColor(R.color.tv_666666));
            boutiqueTitleView.setTextSize(17);
            boutiqueTitleView.setSelectedColor(UiUtils.getColor(R.color.login_button_bg));
            ColorTransitionPagerTitleView girlTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(1);
            girlTitleView.setNormalColor(UiUtils.getColor(R.color.tv_666666));
            girlTitleView.setTextSize(17);
            girlTitleView.setSelectedColor(UiUtils.getColor(R.color.login_button_bg));
            ColorTransitionPagerTitleView boyTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(2);
            boyTitleView.setNormalColor(UiUtils.getColor(R.color.tv_666666));
            boyTitleView.setTextSize(17);
            boyTitleView.setSelectedColor(UiUtils.getColor(R.color.login_button_bg));
            // For example, on the second page (index 1) only the title at index 1 takes
            // login_button_bg, and the other two take tv_666666.
            switch (binding.viewPager.getCurrentItem()) {
                case 0:
                    boutiqueTitleView.setTextColor(UiUtils.getColor(R.color.login_button_bg));
                    girlTitleView.setTextColor(UiUtils.getColor(R.color.tv_666666));
                    boyTitleView.setTextColor(UiUtils.getColor(R.color.tv_666666));

                    break;
                case 1:
                    boutiqueTitleView.setTextColor(UiUtils.getColor(R.color.tv_666666));
                    girlTitleView.setTextColor(UiUtils.getColor(R.color.login_button_bg));
                    boyTitleView.setTextColor(UiUtils.getColor(R.color.tv_666666));

                    break;

                case 2:

                    boutiqueTitleView.setTextColor(UiUtils.getColor(R.color.tv_666666));
                    girlTitleView.setTextColor(UiUtils.getColor(R.color.tv_666666));
                    boyTitleView.setTextColor(UiUtils.getColor(R.color.login_button_bg));
                    break;
                // Any index outside 0 to 2 leaves the direct text colors unchanged, with only the
                // normal and selected colors updated.
                default:
                    break;
            }
        } else {
            // Restores the same colors that getTitleView assigns when the navigator is first
            // built.
            ColorTransitionPagerTitleView boutiqueTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(0);
            boutiqueTitleView.setNormalColor(Color.parseColor("#80ffffff"));
            boutiqueTitleView.setTextSize(17);
            boutiqueTitleView.setSelectedColor(UiUtils.getColor(R.color.white));

            ColorTransitionPagerTitleView girlTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(1);
            girlTitleView.setNormalColor(Color.parseColor("#80ffffff"));
            girlTitleView.setTextSize(17);
            girlTitleView.setSelectedColor(UiUtils.getColor(R.color.white));

            ColorTransitionPagerTitleView boyTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(2);
            boyTitleView.setNormalColor(Color.parseColor("#80ffffff"));
            boyTitleView.setTextSize(17);
            boyTitleView.setSelectedColor(UiUtils.getColor(R.color.white));
            switch (binding.viewPager.getCurrentItem()) {
                case 0:
                    boutiqueTitleView.setTextColor(UiUtils.getColor(R.color.white));
                    girlTitleView.setTextColor(Color.parseColor("#80ffffff"));
                    boyTitleView.setTextColor(Color.parseColor("#80ffffff"));

                    break;
                case 1:
                    boutiqueTitleView.setTextColor(Color.parseColor("#80ffffff"));
                    girlTitleView.setTextColor(UiUtils.getColor(R.color.white));
                    boyTitleView.setTextColor(Color.parseColor("#80ffffff"));

                    break;

                case 2:

                    boutiqueTitleView.setTextColor(Color.parseColor("#80ffffff"));
                    girlTitleView.setTextColor(Color.parseColor("#80ffffff"));
                    boyTitleView.setTextColor(UiUtils.getColor(R.color.white));
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout inflated and bound to FragmentFindBinding by the base class.
        return R.layout.fragment_find;
    }

    @Override
    public int initVariableId() {
        // The view model is bound to the layout's viewModel variable.
        return BR.viewModel;
    }


}
