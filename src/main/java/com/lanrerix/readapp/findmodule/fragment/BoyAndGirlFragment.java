/*
 * Builds the boys' or girls' page of the find section, selected by a flag string passed through
 * the newInstace arguments, where "0" means the boy variant. The flag is read in initParam and
 * passed to the BoyAndGirlVM constructor. It also decides which load call and which title border
 * icon are used. A header with a banner and a horizontal book list is bound to the view model and
 * added once to the bottom adapter. The main list's scroll offset drives the "find_title" message,
 * page changes drive "find_title_girl", and the loaded banner list fills the header banner.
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
import com.lanrerix.readapp.databinding.FragmentBoyAndGirlBinding;
import com.lanrerix.readapp.databinding.HeadViewBookRackBoyGirlBinding;
import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;
import com.lanrerix.readapp.findmodule.mode.FindBoyAndGirlInfo;
import com.lanrerix.readapp.findmodule.vm.BoyAndGirlVM;
import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.net.IdeaApi;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * 名称：男生/女生
 */
public class BoyAndGirlFragment extends BaseFragment<FragmentBoyAndGirlBinding, BoyAndGirlVM> {
    /**
     * Binding for the header inflated in initData, read by the scroll checks and by loadData.
     */
    HeadViewBookRackBoyGirlBinding bookRackBoyGirlBinding;

    /**
     * Sum of all vertical scroll deltas of boutiqueRcl, 0 at the top, compared with the header
     * pager height.
     */
    int scrollOffset;
    private String flag;
    private int distance;
    private boolean visible = true;
    /**
     * True until the bottom adapter field first changes, which is when the header gets added.
     */
    private boolean isFirst = true;
    private boolean isShow = true;
    private boolean isHidden = true;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_boy_and_girl;
    }

    /**
     * The view model is built with flag, which is only set once initParam has read the arguments;
     * until then it is null and the view model receives null.
     */
    @Override
    public BoyAndGirlVM initViewModel() {
        return new BoyAndGirlVM(getActivity().getApplication(), flag);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Stores flag in the arguments under "key" rather than in a constructor, so Android restores
     * it when it recreates the fragment.
     */
    public static BoyAndGirlFragment newInstace(String flag) {
        BoyAndGirlFragment boyAndGirlFragment = new BoyAndGirlFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", flag);
        boyAndGirlFragment.setArguments(bundle);
        return boyAndGirlFragment;
    }


    @Override
    public void initParam() {
        // Without arguments, flag stays null, and initData then takes the girl branch.
        if (getArguments() != null) {
            flag = getArguments().getString("key");
        }
    }

    @Override
    public void initData() {
        // Inflated without a parent so the adapter can take it as a header view.
        View heaView = LayoutInflater.from(getActivity()).inflate(R.layout.head_view_book_rack_boy_girl, null);
        bookRackBoyGirlBinding = DataBindingUtil.bind(heaView);
        bookRackBoyGirlBinding.setViewModel(viewModel);

        // Books in the header list scroll sideways.
        LinearLayoutManager managerVp = new LinearLayoutManager(getActivity());
        managerVp.setOrientation(LinearLayoutManager.HORIZONTAL);
        bookRackBoyGirlBinding.boutiqueBoyGirl.setLayoutManager(managerVp);

        binding.boutiqueRcl.setLayoutManager(new LinearLayoutManager(getActivity()));

        /**
         * 适配器header的添加
         */
        viewModel.bottomAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only the first change adds the header, so later changes of the adapter field
                // never insert the same view a second time.
                if (isFirst) {
                    isFirst = false;
                    viewModel.bottomAdapter.get().addHeaderView(heaView);
                }
            }
        });

        bookRackBoyGirlBinding.boutiqueBoyGirl.setFocusable(false);
        // TextUtils.equals accepts null. "0" selects the boy load and border, and any other value,
        // null included, selects the girl ones.
        if (TextUtils.equals(flag, "0")) {
            viewModel.findBoy();
            Drawable left = getResources().getDrawable(R.mipmap.select_the_left_border_of_the_title_boy);
            // The bounds are set to the drawable's minimum size because setCompoundDrawables draws
            // nothing outside them.
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            bookRackBoyGirlBinding.testrecommend.setCompoundDrawables(left, null, null, null);
        } else {
            Drawable left = getResources().getDrawable(R.mipmap.girl_left_border);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            bookRackBoyGirlBinding.testrecommend.setCompoundDrawables(left, null, null, null);
            viewModel.findGirl();
        }

        binding.boutiqueRcl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a 300 px pager, scrolling down 200 leaves the offset at 200 and
                // sends GONE. A further 150 reaches 350 and sends VISIBLE.
                scrollOffset += dy;
                if (scrollOffset >= 0 && scrollOffset <= bookRackBoyGirlBinding.bookRackBoyAndGirlVp.getHeight()) {
                    Messenger.getDefault().send(View.GONE, "find_title");
                } else {
                    Messenger.getDefault().send(View.VISIBLE, "find_title");
                }
                KLog.i("============================");
            }
        });

        // On a parent page change no scroll event arrives, so the title state is sent again from
        // the current offset to the "find_title_girl" token instead of "find_title".
        viewModel.parentVpPage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (scrollOffset >= 0 && scrollOffset <= bookRackBoyGirlBinding.bookRackBoyAndGirlVp.getHeight()) {
                    // A page value of "0" sends nothing in either branch.
                    if (!TextUtils.equals(s, "0")) {
                        Messenger.getDefault().send(View.GONE, "find_title_girl");
                    }
                } else {
                    if (!TextUtils.equals(s, "0")) {
                        Messenger.getDefault().send(View.VISIBLE, "find_title_girl");
                    }
                }
            }
        });


        // Only the banner list of the loaded info is used.
        viewModel.findBoyAndGirlInfoMutableLiveData.observe(this, new Observer<FindBoyAndGirlInfo>() {
            @Override
            public void onChanged(@Nullable FindBoyAndGirlInfo findBoyAndGirlInfo) {
                loadData(findBoyAndGirlInfo.getBanner());
            }
        });
    }

    /**
     * Fills the header banner and its click handling, using the same BannerBean entries as the
     * boutique page.
     */
    private void loadData(List<BoutiqueInfo.BannerBean> bannerBeanList) {
        // Auto play is enabled only with two or more entries, so a single image stays still.
        bookRackBoyGirlBinding.bannerMainCube.setAutoPlayAble(bannerBeanList.size() > 1);
        bookRackBoyGirlBinding.bannerMainCube.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Each image path is joined to the API host before Fresco loads it into the item's
                // drawee view.
                Phoenix.with((SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView))
                        .load(IdeaApi.getHost() + bannerBeanList.get(position).getImage());
            }
        });
        // The list is passed as the models, which lets the click delegate cast model back to
        // BannerBean.
        bookRackBoyGirlBinding.bannerMainCube.setData(R.layout.item_boutique_vp_img, bannerBeanList, null);
        bookRackBoyGirlBinding.bannerMainCube.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                BoutiqueInfo.BannerBean bannerBean = (BoutiqueInfo.BannerBean) model;
                // Type 1 opens book detail with "bookid" and type 2 opens a web page with "url".
                // Any other type uses getAndroid_page as an intent action and returns early when
                // that is empty; nothing happens when no activity answers it.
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
