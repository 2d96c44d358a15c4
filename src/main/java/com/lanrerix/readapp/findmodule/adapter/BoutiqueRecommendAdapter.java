/*
 * Binds each recommended book on the boutique page to an item_boutique_recommend row, showing its
 * cover loaded through Fresco, its title and author, and a shadow on the card container.
 */
package com.lanrerix.readapp.findmodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.BoutiqueInfo;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Desc :精品页推荐列表适配器
 */
public class BoutiqueRecommendAdapter extends BaseQuickAdapter<BoutiqueInfo.JingpintuijianBean, BaseViewHolder> {
    public BoutiqueRecommendAdapter(@Nullable List<BoutiqueInfo.JingpintuijianBean> data) {
        super(R.layout.item_boutique_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoutiqueInfo.JingpintuijianBean item) {
        // The view is cast to SimpleDraweeView, so the layout must declare that type under this id
        // or binding throws ClassCastException.
        FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueRecommendImage), item.getImage());
        helper.setText(R.id.itemBoutiqueRecommendName, item.getTitle());
        helper.setText(R.id.itemBoutiqueRecommendAuthor, item.getAuthor());
        // The shadow is applied again on every bind, so recycled rows get the same styling as new
        // ones.
        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.itemCategoryDetailHotQmul), 0, 3, 1.2f);

    }


}
