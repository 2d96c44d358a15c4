/*
 * Binds the boutique page's top entries, each a title string shown beside a drawable resource
 * picked by the row's position.
 */
package com.lanrerix.readapp.findmodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;

import java.util.List;

/**
 * Desc :精品推荐页顶部adapter
 */
public class BoutiqueTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Drawable ids matched to titles by adapter position, so this list needs at least one entry
     * per title; for example, three titles with two ids fail when the third row binds.
     */
    private List<Integer> imgIds;

    public BoutiqueTopAdapter(@Nullable List<String> data, List<Integer> imgIds) {
        super(R.layout.item_boutique_top, data);
        this.imgIds = imgIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.itemBoutiqueTitle, item);
        helper.setImageResource(R.id.itemBoutiqueImg, imgIds.get(helper.getAdapterPosition()));
    }

}
