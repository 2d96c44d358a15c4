/*
 * Data binding adapters that map custom XML attributes onto views. They attach a list adapter to a
 * RecyclerView and load remote images into drawee views or into a TextView's left compound
 * drawable. They also route SmartRefreshLayout pull and load gestures to one BindingCommand, close
 * those gestures from an int status, set a MultiStateView's state, and turn RoundTextView clicks
 * into command calls. Each method is static and keeps no state; generated binding code calls it
 * when its bound attribute values change.
 */
package com.lanrerix.readapp.binding;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.widget.MultiStateView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.ImageLoader;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.flyco.roundview.RoundTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CBindingAdapter {

    @BindingAdapter({"adapter"})
    public static void Adapter(RecyclerView view, BaseQuickAdapter mBaseQuickAdapter) {
        // A null adapter is ignored rather than cleared, so the RecyclerView keeps whatever
        // adapter it had until a non-null one is bound.
        if (mBaseQuickAdapter != null) {
            view.setAdapter(mBaseQuickAdapter);
        }
    }

    @BindingAdapter({"url"})
    public static void loadImage(SimpleDraweeView view, String url) {
        ImageLoader.loadImage(view, url);
    }

    @BindingAdapter({"url_small"})
    public static void loadImageSmall(SimpleDraweeView view, String url) {
        ImageLoader.loadImageSmall(view, url);
    }

    @BindingAdapter({"url", "iconWidth", "iconHeight"})
    public static void loadTextDrawable(final TextView view, String url, final int iconWidth, final int iconHeight) {
        // The bitmap arrives later through the IResult callback, so the icon appears only after
        // loading finishes; iconWidth and iconHeight are given in dip.
        ImageLoader.loadImage(view.getContext(), url, new IResult<Bitmap>() {
            @Override
            public void onResult(Bitmap bitmap) {
                Drawable bmpDraw = new BitmapDrawable(view.getContext().getResources(), bitmap);
                // setCompoundDrawables draws a drawable at its own bounds, so they must be set
                // before it is attached; both sizes are converted from dip to pixels, e.g. 24 dip
                // on a screen of density 2 gives 48 px.
                bmpDraw.setBounds(0, 0, DensityUtil.dipToPixels(view.getContext(), iconWidth), DensityUtil.dipToPixels(view.getContext(), iconHeight));
                // Only the left slot is filled; top, right and bottom are set to null, replacing
                // any drawables already there.
                view.setCompoundDrawables(bmpDraw, null, null, null);
            }
        });

    }

    @BindingAdapter(value = {"onSmartRefreshCommend"}, requireAll = false)
    public static void refresh(SmartRefreshLayout smartRefreshLayout, final BindingCommand command) {
        // One listener serves both gestures, so the single command tells them apart by its
        // argument: 99 for loading more, 100 for refreshing.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (command != null) {
                    command.execute(99);//这里用int 类型标志上拉下拉
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (command != null) {
                    command.execute(100);
                }
            }
        });
    }

    @BindingAdapter(value = {"RefreshStatus"}, requireAll = false)
    public static void setfinishRefresh(SmartRefreshLayout smartRefreshLayout, int refreshStatus) {
        // Status 0 ends a refresh, 1 ends a load-more, 2 ends both, and 3 ends a load-more and
        // marks that no more data exists; any other value leaves the layout untouched.
        switch (refreshStatus) {
            case 0:
                smartRefreshLayout.finishRefresh();
                break;
            case 1:
                smartRefreshLayout.finishLoadMore();
                break;
            case 2:
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                break;
            case 3:
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }

    @BindingAdapter(value = {"viewStatus", "viewPageIndex"}, requireAll = false)
    public static void setMulitiViewStatu(MultiStateView multiStateView, int viewStatus, int viewPageIndex) {
        // The state is applied only for page 1, so results for later pages leave the shown state
        // unchanged; when viewPageIndex is not bound it takes the int default 0 and no state is
        // set.
        if (viewPageIndex == 1) {
            multiStateView.setViewState(viewStatus);
        }
    }

    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(RoundTextView view, final BindingCommand clickCommand, boolean isThrottleFirst) {
        // When isThrottleFirst is true every click runs the command; when false only the first
        // click in each one-second window does, and the other clicks in that window are dropped.
        if (isThrottleFirst) {//重复点击
            RxView.clicks(view)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The command is null when its attribute is not bound, and then clicks
                            // do nothing.
                            if (clickCommand != null) {
                                clickCommand.execute();
                            }
                        }
                    });
        } else {//1秒内不可重复点击
            RxView.clicks(view)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (clickCommand != null) {
                                clickCommand.execute();
                            }
                        }
                    });
        }
    }
}
