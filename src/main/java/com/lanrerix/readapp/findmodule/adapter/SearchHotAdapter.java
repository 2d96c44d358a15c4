/*
 * Shows hot search keywords, taken from each bean's key_word, as a ranked list. Rows are numbered
 * from 1, and the top three ranks get their own badge colors; the first two also recolor the
 * title.
 */
package com.lanrerix.readapp.findmodule.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.SearchInfo;
import com.lanrerix.readapp.utils.UiUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * Desc :搜索热搜列表
 */
public class SearchHotAdapter extends BaseQuickAdapter<SearchInfo.HotSearchBean, BaseViewHolder> {
    public SearchHotAdapter(@Nullable List<SearchInfo.HotSearchBean> data) {
        super(R.layout.item_search_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchInfo.HotSearchBean item) {
        // The rank is the adapter position plus one, so position 0 shows "1".
        helper.setText(R.id.itemSearchHotNum, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.itemSearchHotTitle, item.getKey_word());
        // A recycled row may carry a top-three style, so every row starts from the layout's colors.
        // Positions 0 and 1 then recolor both badge and title, position 2 only the badge.
        ((RoundTextView) helper.getView(R.id.itemSearchHotNum)).getDelegate().setBackgroundColor(UiUtils.getResources().getColor(R.color.search_hot_num_bg));
        helper.setTextColor(R.id.itemSearchHotTitle, UiUtils.getResources().getColor(R.color.text_dark));
        // Because the switch is on position, positions 3 and beyond keep the defaults reset just
        // above.
        switch (helper.getAdapterPosition()) {
            case 0:
                ((RoundTextView) helper.getView(R.id.itemSearchHotNum)).getDelegate().setBackgroundColor(android.graphics.Color.parseColor("#EF2727"));
                // Rank 1 takes its title color from a resource, while rank 2 below uses a parsed
                // literal.
                helper.setTextColor(R.id.itemSearchHotTitle, UiUtils.getResources().getColor(R.color.tv_FF1D1D));
                break;
            case 1:

                ((RoundTextView) helper.getView(R.id.itemSearchHotNum)).getDelegate().setBackgroundColor(android.graphics.Color.parseColor("#F86C20"));
                helper.setTextColor(R.id.itemSearchHotTitle, android.graphics.Color.parseColor("#EF2727"));
                break;
            case 2:
                ((RoundTextView) helper.getView(R.id.itemSearchHotNum)).getDelegate().setBackgroundColor(android.graphics.Color.parseColor("#FFB21D"));
                break;
        }

    }

}
