/*
 * Binds chapter catalog entries from BookChaptersInfo to item_category_read rows, each showing
 * only its title in category_tv_chapter. setChapter records a selected index and rebinds every row
 * through notifyDataSetChanged.
 */
package com.lanrerix.readapp.findmodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.BookChaptersInfo;

import java.util.List;

public class BookChapterAdapter extends BaseQuickAdapter<BookChaptersInfo.BookCatalogBean, BaseViewHolder> {
    private int currentSelected = 0;

    public BookChapterAdapter(@Nullable List<BookChaptersInfo.BookCatalogBean> data) {
        super(R.layout.item_category_read, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChaptersInfo.BookCatalogBean item) {
        helper.setText(R.id.category_tv_chapter, item.getTitle());
    }

    public void setChapter(int currentSelected) {
        this.currentSelected = currentSelected;
        notifyDataSetChanged();
    }
}
