/*
 * Binds each book as a list row: title, description, author, a status-and-category line, a view
 * count, and a cover loaded through the shared Fresco helper.
 */
package com.lanrerix.readapp.bookrackmodule.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.BookListConvertInfo;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter<BookListConvertInfo, BaseViewHolder> {

    public BookListAdapter(@Nullable List<BookListConvertInfo> data) {
        super(R.layout.item_boutique_bottom_in_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListConvertInfo item) {
        helper.setText(R.id.itemBoutiqueBottomInTitle, item.getTitle());

        helper.setText(R.id.itemBoutiqueBottomInIntro, item.getDescription());

        helper.setText(R.id.itemBoutiqueBottomInAuthor, item.getAuthor());
        // Only two status texts are ever shown. An exact match of the first literal keeps it, and
        // anything else, null or an unknown status included, becomes the second literal. The class
        // line is then that text, " | ", and the type name.
        String bookstatus = TextUtils.equals(item.getBookstatus(), "已完结")? "已完结" : "连载中";
        helper.setText(R.id.itemBoutiqueBottomInClass, bookstatus + " | " + item.getType_name());

        helper.setText(R.id.itemBoutiqueBottomInCount, String.valueOf(item.getView()));

        FrescoUtils.getInstance().DisPlaySizeImage(((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInImg)), item.getImage());
    }
}
