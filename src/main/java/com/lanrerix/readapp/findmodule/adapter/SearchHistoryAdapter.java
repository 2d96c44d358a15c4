/*
 * Lists past search terms on the search page before a search runs, one string per row with a
 * delete icon.
 */
package com.lanrerix.readapp.findmodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;

import java.util.List;

/**
 * Desc :搜索页没有搜索时的 搜索历史适配器
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers the delete icon as a child click, so taps on it reach the adapter's item-child
        // click listener, not the row click.
        helper.addOnClickListener(R.id.itemSearchHistoryDeleteImg);
        helper.setText(R.id.itemSearchHistoryDeleteTitle, item);
    }
}
