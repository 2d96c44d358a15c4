/*
 * Builds the boutique (精品) tab. It starts a load through BoutiqueVM.choiceness and then reacts to
 * the view model's observables and live data. A header view bound to the same view model holds the
 * banner, a four-column recommend grid and an exchange label, and it is attached to the bottom
 * adapter the first time that adapter field changes. Scrolling the main list builds up an offset
 * that decides, through Messenger on the "find_title" token, whether the parent's title is hidden
 * or shown. The load status switches the page between its success, error and empty layers, and the
 * loaded info fills the banner.
 */
package com.lanrerix.readapp.findmodule.fragment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.databinding.FragmentBoutiqueBinding;
import com.lanrerix.readapp.databinding.HeadViewBookBoutiqueBinding;
import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;
import com.lanrerix.readapp.findmodule.vm.BoutiqueVM;
import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.loadcallback.EmptyCallback;
import com.lanrerix.readapp.utils.loadcallback.ErrorCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseLoadFragment;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * 名称：精品
 */
public class BoutiqueFragment extends BaseLoadFragment<FragmentBoutiqueBinding, BoutiqueVM> {
    /**
     * Running sum of every vertical scroll delta of boutiqueRcl. It starts at 0, the top of the
     * list, and is compared with the header pager height to decide title visibility.
     */
    int scrollOffset;
    /**
     * Binding for the header inflated in initData. The scroll checks and loadData read its views,
     * and both are only wired up after it is assigned.
     */
    HeadViewBookBoutiqueBinding bookBoutiqueBinding;

    private boolean isShow = true;
    private boolean isHidden = true;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_boutique;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private Bundle bundle;

    @Override
    public void initParam() {

    }

    private boolean isFirst = true;

    @Override
    public void initData() {
        binding.boutiqueRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts the boutique load; results arrive through the field callbacks and live-data
        // observers registered below.
        viewModel.choiceness();

        // Each change of the view model's send text is shown as a toast carrying its current
        // value.
        viewModel.send.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ToastUtils.normal(viewModel.send.get());
            }
        });
        // Inflated without a parent so it can later be handed to the adapter as a header, with
        // data binding tying its views to viewModel.
        View heaView = LayoutInflater.from(getActivity()).inflate(R.layout.head_view_book_boutique, null);
        bookBoutiqueBinding = DataBindingUtil.bind(heaView);
        bookBoutiqueBinding.setViewModel(viewModel);
        Drawable top = getResources().getDrawable(R.mipmap.another_change_icon);
        // setCompoundDrawables draws only within the drawable's bounds, so the icon is sized here
        // to 10 by 12 dp and placed to the right of the exchange label.
        top.setBounds(0, 0, AppUtils.dip2Px(10), AppUtils.dip2Px(12));
        bookBoutiqueBinding.boutiqueRecommendExchangeTv.setCompoundDrawables(null, null, top, null);
        binding.boutiqueRcl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so the sum tracks how far the list has moved
                // from its top.
                scrollOffset += dy;
                // Example: with a 400 px pager, scrolling down 150 and then 300 gives 450 and
                // shows the title. Scrolling back up 100 gives 350, which hides it again while the
                // banner area is in view.
                if (scrollOffset >= 0 && scrollOffset <= bookBoutiqueBinding.viewPager.getHeight()) {
                    Messenger.getDefault().send(View.GONE, "find_title");
                } else {
                    Messenger.getDefault().send(View.VISIBLE, "find_title");
                }
                KLog.i("============================");
            }
        });


        // Recommended books in the header are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        bookBoutiqueBinding.boutiqueRecommendRcl.setLayoutManager(manager);

        viewModel.mBoutiqueBottomAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // isFirst limits the header insertion to the first change of the adapter field, so
                // later changes do not add the same header view again.
                if (isFirst) {
                    isFirst = false;
                    viewModel.mBoutiqueBottomAdapter.get().addHeaderView(heaView);
                }
            }
        });

        viewModel.parentVpPage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // When the parent pager changes page, no scroll event arrives, so the title
                // visibility is sent again from the current offset; isShow records the choice.
                if (scrollOffset >= 0 && scrollOffset <= bookBoutiqueBinding.viewPager.getHeight()) {
                    Messenger.getDefault().send(View.GONE, "find_title");
                    isShow = false;
                } else {
                    isShow = true;
                    Messenger.getDefault().send(View.VISIBLE, "find_title");
                }
            }
        });
        viewModel.loadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Codes are 0 for success, 1 for error and 2 for empty; any other value leaves the
                // load layer unchanged.
                switch (integer) {
                    case 0:          //成功
                        mBaseLoadService.showSuccess();
                        break;
                    case 1:          //错误
                        mBaseLoadService.showCallback(ErrorCallback.class);
                        break;
                    case 2:          //空
                        mBaseLoadService.showCallback(EmptyCallback.class);
                        break;
                }
            }
        });
        // Only the banner list of the loaded info is used here.
        viewModel.boutiqueInfoMutableLiveData.observe(this, new Observer<BoutiqueInfo>() {
            @Override
            public void onChanged(@Nullable BoutiqueInfo boutiqueInfo) {
                loadData(boutiqueInfo.getBanner());
            }
        });
    }

    /**
     * Fills the header banner with the given entries and wires up its click handling.
     */
    private void loadData(List<BoutiqueInfo.BannerBean> bannerBeanList) {
        // Auto play is turned on only with two or more entries, so a single image stays still.
        bookBoutiqueBinding.bannerMainCube.setAutoPlayAble(bannerBeanList.size() > 1);
        bookBoutiqueBinding.bannerMainCube.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Each entry's image path is joined to the API host before Fresco loads it into
                // the item's drawee view.
                Phoenix.with((SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView))
                        .load(IdeaApi.getHost() + bannerBeanList.get(position).getImage());
            }
        });
        // The entries are passed as the models, which is why the click delegate can cast model
        // back to BannerBean.
        bookBoutiqueBinding.bannerMainCube.setData(R.layout.item_boutique_vp_img, bannerBeanList, null);
        bookBoutiqueBinding.bannerMainCube.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                BoutiqueInfo.BannerBean bannerBean = (BoutiqueInfo.BannerBean) model;
                // Type 1 opens book detail with "bookid" and type 2 opens a web page with "url".
                // Any other type uses getAndroid_page as an intent action, and nothing happens
                // when that is empty or no activity answers it.
                if (bannerBean.getType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookid", bannerBean.getBook_id());
                    startActivity(BookDetailActivity.class, bundle);
                } else if (bannerBean.getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bannerBean.getUrl());
                    startActivity(WebActivity.class, bundle);

                } else {
                    if (TextUtils.isEmpty(bannerBean.getAndroid_page())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(bannerBean.getAndroid_page());
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

}
