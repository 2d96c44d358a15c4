/*
 * Binds one similar-book row per item. The cover goes to the image view through the shared Fresco
 * helper, the title and author go to their text views, and the row's container gets a transparent
 * shadow. BookDetailVM builds two of these over the same row layout: one for similar books and one
 * for user likes.
 */
package com.lanrerix.readapp.bookrackmodule.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.BookDetailInfo;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookDetailAdapter extends BaseQuickAdapter<BookDetailInfo.SimilarBooksBean, BaseViewHolder> {
    public BookDetailAdapter(@Nullable List<BookDetailInfo.SimilarBooksBean> data) {
        super(R.layout.item_book_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookDetailInfo.SimilarBooksBean item) {
        FrescoUtils.getInstance().DisPlaySizeImage(((SimpleDraweeView) helper.getView(R.id.itemBookDetailImg)), item.getImage());
        helper.setText(R.id.itemBookDetailName, item.getTitle());
        helper.setText(R.id.itemBookDetailAuthor, item.getAuthor());
        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.itemBookDetailQmuil), Color.TRANSPARENT, 3, 0.6f);
    }
}
