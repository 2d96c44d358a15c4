/*
 * Shows a boy or girl book-discovery page: a vertical list whose adapter comes from BoyVM, topped
 * by a header view holding a banner, a pager and a horizontal list. The "key" argument, read in
 * initParam, picks the content: "0" calls findBoy and uses the boy border icon, and any other
 * value calls findGirl and uses the girl icon. initData builds the header and registers the
 * listeners. The header joins the list only when the adapter holder first changes, and the banner
 * is rebuilt each time BoyVM publishes a FindBoyAndGirlInfo. Scrolling and parent page changes
 * broadcast title visibility through Messenger under "find_title" and "find_title_boy".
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
import com.lanrerix.readapp.databinding.FragmentBoyBinding;
import com.lanrerix.readapp.databinding.HeadViewBookRackBoyBinding;
import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;
import com.lanrerix.readapp.findmodule.mode.FindBoyAndGirlInfo;
import com.lanrerix.readapp.findmodule.vm.BoyVM;
import com.lanrerix.readapp.loginmodule.activity.WebActivity;
import com.lanrerix.readapp.net.IdeaApi;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

public class BoyFragment extends BaseFragment<FragmentBoyBinding, BoyVM> {

    /**
     * Argument read in initParam and handed to BoyVM. It stays null when the fragment has no
     * arguments, which initData treats like any value other than "0", so girl content is loaded.
     */
    private String flag;

    private boolean visible = true;
    /**
     * Set to false on the first change of bottomAdapter, so the header view is added to the list
     * at most once.
     */
    private boolean isFirst = true;
    private boolean isShow = true;

    /**
     * Binding of the header view. It is created in initData and read by the scroll listener, the
     * page observer and loadData, so none of them may run before initData.
     */
    HeadViewBookRackBoyBinding bookRackBoyGirlBinding;
    private boolean isHidden = true;
    private int distance;
    /**
     * Running sum of every vertical scroll delta since the listener was added, used as the list's
     * scroll position. Nothing here resets it.
     */
    int scrollOffset;

    /**
     * Stores key under "key", the same name that initParam reads back into flag.
     */
    public static BoyFragment newInstace(String key) {
        BoyFragment fragment = new BoyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_boy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BoyVM initViewModel() {

        // flag must already be set by initParam here, because BoyVM receives it only once, at
        // creation. If this ran first, BoyVM would get null.
        return new BoyVM(getActivity().getApplication(), flag);
    }

    @Override
    public void initData() {
        // Inflated with no parent, so it stays detached until the adapter callback below attaches
        // it as the list header.
        final View heaView = LayoutInflater.from(getActivity()).inflate(R.layout.head_view_book_rack_boy, null);
        bookRackBoyGirlBinding = DataBindingUtil.bind(heaView);
        bookRackBoyGirlBinding.setViewModel(viewModel);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bookRackBoyGirlBinding.boutiqueBoyGirl.setLayoutManager(manager);

        binding.boutiqueRcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // bottomAdapter is an observable holder, and a header can only be added once it holds an
        // adapter. For that reason the header is attached on the holder's first change rather than
        // here.
        viewModel.bottomAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (isFirst) {
                    isFirst = false;
                    viewModel.bottomAdapter.get().addHeaderView(heaView);
                }
            }
        });
        bookRackBoyGirlBinding.boutiqueBoyGirl.setFocusable(false);
        // TextUtils.equals accepts a null flag, which falls to the girl branch.
        if (TextUtils.equals(flag, "0")) {
            viewModel.findBoy();

            Drawable drawable = getResources().getDrawable(R.mipmap.select_the_left_border_of_the_title_boy);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bookRackBoyGirlBinding.testrecommend.setCompoundDrawables(drawable, null, null, null);

        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.girl_left_border);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bookRackBoyGirlBinding.testrecommend.setCompoundDrawables(drawable, null, null, null);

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

                // Hide the title while the header pager is still within the scrolled distance
                scrollOffset += dy;
                // After scrolling down 300 px and back up 100 px, scrollOffset is 200. With a
                // 400 px pager the title stays hidden, and once the sum passes 400 it is shown
                // again.
                if (scrollOffset >= 0 && scrollOffset <= bookRackBoyGirlBinding.bookRackBoyAndGirlVp.getHeight()) {
                    Messenger.getDefault().send(View.GONE, "find_title");
                } else {
                    Messenger.getDefault().send(View.VISIBLE, "find_title");
                }

                KLog.i("============================");
            }
        });

        // When the parent pager reports page "0", this re-sends the title state for the current
        // scrollOffset on "find_title_boy", using the same range test as the scroll listener.
        // Other page values send nothing.
        viewModel.parentVpPage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (scrollOffset >= 0 && scrollOffset <= bookRackBoyGirlBinding.bookRackBoyAndGirlVp.getHeight()) {
                    if (TextUtils.equals(s, "0")) {
                        Messenger.getDefault().send(View.GONE, "find_title_boy");

                    }
                } else {
                    if (TextUtils.equals(s, "0")) {
                        Messenger.getDefault().send(View.VISIBLE, "find_title_boy");

                    }
                }
            }
        });

        // Each new FindBoyAndGirlInfo rebuilds the banner from its banner list.
        viewModel.findBoyAndGirlInfoMutableLiveData.observe(this, new Observer<FindBoyAndGirlInfo>() {
            @Override
            public void onChanged(@Nullable FindBoyAndGirlInfo findBoyAndGirlInfo) {
                loadData(findBoyAndGirlInfo.getBanner());
            }
        });
    }

    @Override
    public void initParam() {
        if (getArguments() != null) {
            flag = getArguments().getString("key");
        }
    }

    /**
     * Rebuilds the banner in order: auto-play, then the image adapter, then the items and the
     * click handler. The list must be non-null, since its size is read first.
     */
    private void loadData(final List<BoutiqueInfo.BannerBean> bannerBeanList) {
        // Auto-play is on only with two or more items. A one-item list stays still, and so does an
        // empty list.
        bookRackBoyGirlBinding.bannerMainCube.setAutoPlayAble(bannerBeanList.size() > 1);
        bookRackBoyGirlBinding.bannerMainCube.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // The image path is appended to IdeaApi.getHost(), so it must be relative to that
                // host. position indexes the same list that is passed to setData.
                Phoenix.with((SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView))
                        .load(IdeaApi.getHost() + bannerBeanList.get(position).getImage());
            }
        });
        // item_boutique_vp_img is the item layout whose simpleDraweeView the adapter fills, and
        // the third argument is null.
        bookRackBoyGirlBinding.bannerMainCube.setData(R.layout.item_boutique_vp_img, bannerBeanList, null);
        bookRackBoyGirlBinding.bannerMainCube.setDelegate(new BGABanner.Delegate() {
            @Override

            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // model is the bannerBeanList element at the clicked position. Type 1 opens book
                // detail by id and type 2 opens the url in WebActivity. Any other type starts an
                // implicit intent whose action is android_page, and does nothing when that is
                // empty or null or no activity answers it.
                BoutiqueInfo.BannerBean bannerBean = (BoutiqueInfo.BannerBean) model;
                if (bannerBean.getType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bookid", bannerBean.getBook_id());
                    startActivity(BookDetailActivity.class,bundle);

                } else if (bannerBean.getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bannerBean.getUrl());
                    startActivity(WebActivity.class,bundle);
                }else {
                    if (!TextUtils.isEmpty(bannerBean.getAndroid_page())){
                        Intent intent = new Intent();
                        intent.setAction(bannerBean.getAndroid_page());
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }

            }
        });
    }
}
