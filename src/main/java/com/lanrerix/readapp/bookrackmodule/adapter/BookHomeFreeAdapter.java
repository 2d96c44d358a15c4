/*
 * Binds each book item as a tile. Each bind sets the title, loads the cover through the shared
 * Fresco helper and gives the tile's container a transparent shadow. Every item is bound the same
 * way, with no placeholder row and no checkbox, unlike the shelf adapter.
 */
package com.lanrerix.readapp.bookrackmodule.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.BookListConvertInfo;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookHomeFreeAdapter extends BaseQuickAdapter<BookListConvertInfo, BaseViewHolder> {

    public BookHomeFreeAdapter(@Nullable List<BookListConvertInfo> data) {
        super(R.layout.item_book_home_free, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListConvertInfo item) {
        helper.setText(R.id.itemBookRackFreeBookName, item.getTitle());
        FrescoUtils.getInstance().DisPlaySizeImage(((SimpleDraweeView) helper.getView(R.id.itemBookRackFreeImg)), item.getImage());
        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.itemBookRackFreeQmuil),
                Color.TRANSPARENT, 3, 0.6f);
    }
}
