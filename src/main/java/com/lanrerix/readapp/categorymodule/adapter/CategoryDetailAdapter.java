/*
 * Binds a list of plain strings to rows of the item_boutique_bottom_in_one layout; convert sets
 * nothing per item, so each row shows the layout as inflated.
 */
package com.lanrerix.readapp.categorymodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;

import java.util.List;

public class CategoryDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CategoryDetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_boutique_bottom_in_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
