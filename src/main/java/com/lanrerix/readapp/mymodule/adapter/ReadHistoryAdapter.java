/*
 * Lists reading-history records, showing each one's title, chapter name and read time as plain
 * text. The delete button is registered as a child-click target, so the owner handles deletion
 * through the adapter's item-child click listener.
 */
package com.lanrerix.readapp.mymodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.mymodule.mode.ReadHistoryInfo;

import java.util.List;

/**
 * 阅读历史
 */

public class ReadHistoryAdapter extends BaseQuickAdapter<ReadHistoryInfo.ReadRecordListBean, BaseViewHolder> {

    public ReadHistoryAdapter(@Nullable List<ReadHistoryInfo.ReadRecordListBean> data) {
        super(R.layout.item_read_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadHistoryInfo.ReadRecordListBean item) {
        // Without this registration, taps on the delete view would not reach the item-child click
        // listener.
        helper.addOnClickListener(R.id.itemReadHistoryDelete);

        helper.setText(R.id.itemReadHistoryName, item.getTitle());
        helper.setText(R.id.itemReadHistoryChapter, item.getChapter_name());
        helper.setText(R.id.itemReadHistoryTime, item.getRead_time());

    }
}
