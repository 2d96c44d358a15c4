/*
 * Binds a sectioned list of boutique rows. Header entries go through convertHead, which sets the
 * title, a "more" or swap label with its icon, and a left border picked by type. Content entries
 * go through convert, which shows either a single-book card or an embedded RecyclerView:
 * horizontal for a non-null list of completed books, or a four-column grid for the four flagged
 * lists, and one flag shows both. The nested MyTwoAdapter draws books of any of five bean types,
 * and its click listener opens BookDetailActivity with a bookid extra. Header icon views are
 * collected by adapter position for getHeadImage.
 */
package com.lanrerix.readapp.findmodule.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.findmodule.mode.BoutiqueBottomInInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueBottomInfo;
import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;
import com.lanrerix.readapp.findmodule.mode.FindBoyAndGirlInfo;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;

public class BoutiqueBottomAdapter extends BaseSectionQuickAdapter<BoutiqueBottomInfo, BaseViewHolder> {
    /**
     * Picks the header's left border in convertHead: 0 uses the boy drawable, 1 uses the girl
     * drawable, and any other value sets none.
     */
    private int type;

    /**
     * Holds each header's icon view under the adapter position it was last bound at, so a rebind
     * at the same position replaces the entry.
     */
    Map<Integer, ImageView> imageViews = new HashMap<>();
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerView;
    MyTwoAdapter myTwoAdapter;

    public BoutiqueBottomAdapter(List<BoutiqueBottomInfo> data, int type) {
        // The first layout is for content rows, whose data is item.t; the second is for header
        // rows, which go to convertHead.
        super(R.layout.item_boutique_bottom_in_one, R.layout.item_boutique_bottom_head, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BoutiqueBottomInfo item) {
        BoutiqueBottomInInfo t = item.t;
        //设置分割线
        KLog.e("下标==============================================" + helper.getAdapterPosition());
        // The row at position 0 hides its divider line, and every other row shows it.
        if (t.getPosition() == 0) {
            helper.setGone(R.id.itemBoutiqueBottomInLine, false);
        } else {
            helper.setGone(R.id.itemBoutiqueBottomInLine, true);
        }
        //设置阴影
        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.itemBoutiqueBottomInQmuil),
                0, 3, 1.2f);

        //判断完结好书
        // With five or more entries the grid leaves out the first one. The shared list itself is
        // left whole, so every bind shows the same books.
        List<BoutiqueInfo.WanjiehaoshuBean> wanjiehaoshuBeans = t.getWanjiehaoshuBeans();
        if (wanjiehaoshuBeans != null) {
            if (wanjiehaoshuBeans.size() >= 5) {
                wanjiehaoshuBeans = wanjiehaoshuBeans.subList(1, wanjiehaoshuBeans.size());
            }
            // myTwoAdapter is a field, so this assignment and the ones in the switch below replace
            // the adapter kept from the previous bind.
            myTwoAdapter = new MyTwoAdapter(wanjiehaoshuBeans);
            RecyclerView recyclerView = helper.getView(R.id.itemBoutiqueBottomHeadRcl);
            recyclerView.setFocusable(false);
            linearLayoutManager = new LinearLayoutManager(helper.itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(myTwoAdapter);
            myTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(helper.itemView.getContext(), BookDetailActivity.class);
                    helper.itemView.getContext().startActivity(intent);
                }
            });


            // BaseViewHolder.setGone(id, true) shows a view and false sets it GONE, so this hides
            // the single-book card and shows the embedded list. The flag switch below runs
            // afterwards and can override these choices.
            helper.setGone(R.id.itemBoutiqueBottomCl, false);
            helper.setGone(R.id.itemBoutiqueBottomHeadRcl, true);
        } else {
            // With no completed-book list, the row falls back to the single-book card, filled from
            // the item's own fields.
            helper.setText(R.id.itemBoutiqueBottomInTitle, t.getTitle());
            helper.setText(R.id.itemBoutiqueBottomInIntro, t.getDescription());
            helper.setText(R.id.itemBoutiqueBottomInAuthor, t.getAuthor());
            helper.setText(R.id.itemBoutiqueBottomInClass, t.getBookstatus() + " | " + t.getType_name());
            helper.setText(R.id.itemBoutiqueBottomInCount, String.valueOf(t.getView()));

            helper.setGone(R.id.itemBoutiqueBottomCl, true);
            helper.setGone(R.id.itemBoutiqueBottomHeadRcl, false);
        }

        // The four grid flags put their list into a 4-column grid and hide the card. "精品完结好书"
        // shows the card and the grid together. Any other flag, or no flag, shows only the card
        // with its image and author.
        if (!TextUtils.isEmpty(t.getFlag())) {
            //设置四个条目的矩阵布局
            switch (t.getFlag()) {
                case "男生精品":
                    myTwoAdapter = new MyTwoAdapter(t.getNanshengjingpinBeans());
                    // These cases assign the recyclerView field, not the local variable declared
                    // in the completed-books branch above; both refer to the same view id in this
                    // row.
                    recyclerView = helper.getView(R.id.itemBoutiqueBottomHeadRcl);

                    gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(), 4);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(myTwoAdapter);

                    helper.setGone(R.id.itemBoutiqueBottomCl, false);
                    helper.setGone(R.id.itemBoutiqueBottomHeadRcl, true);
                    break;
                case "女生精品":
                    myTwoAdapter = new MyTwoAdapter(t.getNvshengjingpinBeans());
                    recyclerView = helper.getView(R.id.itemBoutiqueBottomHeadRcl);
                    recyclerView.setFocusable(false);
                    gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(), 4);
                    recyclerView.setLayoutManager(gridLayoutManager);

                    helper.setGone(R.id.itemBoutiqueBottomCl, false);
                    helper.setGone(R.id.itemBoutiqueBottomHeadRcl, true);
                    recyclerView.setAdapter(myTwoAdapter);
                    break;
                case "男完结好书":
                    myTwoAdapter = new MyTwoAdapter(t.getNanshengwanjieBeans());
                    recyclerView = helper.getView(R.id.itemBoutiqueBottomHeadRcl);
                    recyclerView.setFocusable(false);
                    gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(), 4);
                    recyclerView.setLayoutManager(gridLayoutManager);

                    helper.setGone(R.id.itemBoutiqueBottomCl, false);
                    helper.setGone(R.id.itemBoutiqueBottomHeadRcl, true);
                    recyclerView.setAdapter(myTwoAdapter);
                    break;
                case "女完结好书":
                    myTwoAdapter = new MyTwoAdapter(t.getNvshengwanjieBeans());
                    recyclerView = helper.getView(R.id.itemBoutiqueBottomHeadRcl);
                    recyclerView.setFocusable(false);
                    gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(), 4);
                    recyclerView.setLayoutManager(gridLayoutManager);

                    helper.setGone(R.id.itemBoutiqueBottomCl, false);
                    helper.setGone(R.id.itemBoutiqueBottomHeadRcl, true);
                    recyclerView.setAdapter(myTwoAdapter);
                    break;
                // Builds the grid from wanjiehaoshuBeans as trimmed above, and writes the title
                // into the author view.
                case "精品完结好书":
                    FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInImg), t.getImage());
                    helper.setText(R.id.itemBoutiqueBottomInAuthor, t.getTitle());
                    myTwoAdapter = new MyTwoAdapter(wanjiehaoshuBeans);
                    recyclerView = helper.getView(R.id.itemBoutiqueBottomHeadRcl);
                    recyclerView.setFocusable(false);
                    gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(), 4);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(myTwoAdapter);

                    helper.setGone(R.id.itemBoutiqueBottomCl, true);
                    helper.setGone(R.id.itemBoutiqueBottomHeadRcl, true);
                    break;
                default:
                    helper.setGone(R.id.itemBoutiqueBottomCl, true);
                    helper.setGone(R.id.itemBoutiqueBottomHeadRcl, false);
                    FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInImg), t.getImage());
                    helper.setText(R.id.itemBoutiqueBottomInAuthor, t.getAuthor());
                    break;
            }
        } else {
            helper.setGone(R.id.itemBoutiqueBottomCl, true);
            helper.setGone(R.id.itemBoutiqueBottomHeadRcl, false);
            FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInImg), t.getImage());
            helper.setText(R.id.itemBoutiqueBottomInAuthor, t.getAuthor());
        }

        // Routes taps on itemBoutiqueBottomHeadMore in this row to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.itemBoutiqueBottomHeadMore);
        // myTwoAdapter is the adapter most recently built by convert on this instance. Setting a
        // listener here replaces any listener set earlier on that same adapter.
        if (myTwoAdapter != null) {
            //设置点击事件
            myTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(helper.itemView.getContext(), BookDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Reads book_id from whichever of the five bean types the tapped item is. An
                    // item of any other type leaves the bundle empty, so BookDetailActivity starts
                    // without a bookid.
                    if (adapter.getData().get(position) instanceof BoutiqueInfo.WanjiehaoshuBean) {
                        bundle.putInt("bookid", ((BoutiqueInfo.WanjiehaoshuBean) adapter.getData().get(position)).getBook_id());
                    } else if (adapter.getData().get(position) instanceof FindBoyAndGirlInfo.NanshengjingpinBean) {
                        bundle.putInt("bookid", ((FindBoyAndGirlInfo.NanshengjingpinBean) adapter.getData().get(position)).getBook_id());
                    } else if (adapter.getData().get(position) instanceof FindBoyAndGirlInfo.NvShengJingPingBean) {
                        bundle.putInt("bookid", ((FindBoyAndGirlInfo.NvShengJingPingBean) adapter.getData().get(position)).getBook_id());
                    } else if (adapter.getData().get(position) instanceof FindBoyAndGirlInfo.NanshengwanjieBean) {
                        bundle.putInt("bookid", ((FindBoyAndGirlInfo.NanshengwanjieBean) adapter.getData().get(position)).getBook_id());
                    } else if (adapter.getData().get(position) instanceof FindBoyAndGirlInfo.NvShengWanJieBean) {
                        bundle.putInt("bookid", ((FindBoyAndGirlInfo.NvShengWanJieBean) adapter.getData().get(position)).getBook_id());
                    }
                    intent.putExtras(bundle);
                    helper.itemView.getContext().startActivity(intent);
                }
            });


        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, BoutiqueBottomInfo item) {
        helper.setText(R.id.itemBoutiqueBottomHeadTitle, item.header);

        // Records the icon before it is restyled, keyed by getAdapterPosition at bind time.
        imageViews.put(helper.getAdapterPosition(), (ImageView) helper.getView(R.id.itemBoutiqueBottomHeadIcon));

        //判断是不是男完结精品 修改icon
        if (TextUtils.equals(item.getTitle(), "男完结好书") || TextUtils.equals(item.getTitle(), "女完结好书")
                || TextUtils.equals(item.getTitle(), "男生精品") || TextUtils.equals(item.getTitle(), "女生精品")) {
            // These four titles get the swap label and another_change_icon, sized to 10 dp wide
            // and 12 dp high through AppUtils.dip2Px.
            helper.setText(R.id.itemBoutiqueBottomHeadMore, UiUtils.getString(R.string.find_boutique_transition));
            helper.setImageResource(R.id.itemBoutiqueBottomHeadIcon, R.mipmap.another_change_icon);
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.itemBoutiqueBottomHeadIcon).getLayoutParams();
            layoutParams.height = AppUtils.dip2Px(UiUtils.getContext(), 12.0f);
            layoutParams.width = AppUtils.dip2Px(UiUtils.getContext(), 10.0f);
            helper.getView(R.id.itemBoutiqueBottomHeadIcon).setLayoutParams(layoutParams);
        } else {
            // A recycled header may come from one of those four, so the layout's text and icon
            // are put back (its size is the layout's own 10x12 dp).
            helper.setText(R.id.itemBoutiqueBottomHeadMore, UiUtils.getString(R.string.boutique_head_more));
            helper.setImageResource(R.id.itemBoutiqueBottomHeadIcon, R.mipmap.boutique_head_more_icon);
        }

        //设置头部标题前的竖线
        if (type == 0) {
            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.select_the_left_border_of_the_title_boy);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // its minimum size first; without them it would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.itemBoutiqueBottomHeadTitle)).setCompoundDrawables(drawable, null, null, null);
        } else if (type == 1) {
            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.girl_left_border);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.itemBoutiqueBottomHeadTitle)).setCompoundDrawables(drawable, null, null, null);
        }

    }


    /**
     * Draws one book per item_boutique_bottom_in_ row for whichever bean type the list holds. Any
     * other type binds nothing but the shadow.
     */
    private class MyTwoAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        public MyTwoAdapter(@Nullable List<T> data) {
            super(R.layout.item_boutique_bottom_in_, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {

            // Each branch fills the same three views (cover image, title, author) from its own
            // bean type, so adding a new list type needs a branch here and in the click handler in
            // convert.
            if (item instanceof BoutiqueInfo.WanjiehaoshuBean) {
                BoutiqueInfo.WanjiehaoshuBean wan = (BoutiqueInfo.WanjiehaoshuBean) item;
                FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInTwoImg), wan.getImage());
                helper.setText(R.id.itemBoutiqueBottomInTwoTitle, wan.getTitle());
                helper.setText(R.id.itemBoutiqueBottomInTwoAuthor, wan.getAuthor());

            } else if (item instanceof FindBoyAndGirlInfo.NanshengjingpinBean) {
                FindBoyAndGirlInfo.NanshengjingpinBean nan = (FindBoyAndGirlInfo.NanshengjingpinBean) item;
                FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInTwoImg), nan.getImage());
                helper.setText(R.id.itemBoutiqueBottomInTwoTitle, nan.getTitle());
                helper.setText(R.id.itemBoutiqueBottomInTwoAuthor, nan.getAuthor());
            } else if (item instanceof FindBoyAndGirlInfo.NvShengJingPingBean) {
                FindBoyAndGirlInfo.NvShengJingPingBean nv = (FindBoyAndGirlInfo.NvShengJingPingBean) item;
                FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInTwoImg), nv.getImage());
                helper.setText(R.id.itemBoutiqueBottomInTwoTitle, nv.getTitle());
                helper.setText(R.id.itemBoutiqueBottomInTwoAuthor, nv.getAuthor());
            } else if (item instanceof FindBoyAndGirlInfo.NanshengwanjieBean) {
                FindBoyAndGirlInfo.NanshengwanjieBean nanWan = (FindBoyAndGirlInfo.NanshengwanjieBean) item;
                FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInTwoImg), nanWan.getImage());
                helper.setText(R.id.itemBoutiqueBottomInTwoTitle, nanWan.getTitle());
                helper.setText(R.id.itemBoutiqueBottomInTwoAuthor, nanWan.getAuthor());
            } else if (item instanceof FindBoyAndGirlInfo.NvShengWanJieBean) {
                FindBoyAndGirlInfo.NvShengWanJieBean nvWan = (FindBoyAndGirlInfo.NvShengWanJieBean) item;
                FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInTwoImg), nvWan.getImage());
                helper.setText(R.id.itemBoutiqueBottomInTwoTitle, nvWan.getTitle());
                helper.setText(R.id.itemBoutiqueBottomInTwoAuthor, nvWan.getAuthor());
            }

            //设置阴影
            UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.qmulinearlayout),
                    0, 3, 1.2f);
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see headers bound later and can find a
     * header's icon by adapter position.
     */
    public Map<Integer, ImageView> getHeadImage() {
        return imageViews == null ? new HashMap<>() : imageViews;
    }
}
