/*
 * Binds each guessed-you-like book to an item_search_guess_you_like row with its Fresco-loaded
 * cover, title, author and a shadowed card; the view ids match the ones the boutique recommend
 * rows use.
 */
package com.lanrerix.readapp.findmodule.adapter;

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

/**
 * Desc :猜你喜欢适配器
 */
public class SearchGuessYouLikeAdapter extends BaseQuickAdapter<BookListConvertInfo, BaseViewHolder> {
    public SearchGuessYouLikeAdapter(@Nullable List<BookListConvertInfo> data) {
        super(R.layout.item_search_guess_you_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListConvertInfo item) {
        FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueRecommendImage), item.getImage());
        helper.setText(R.id.itemBoutiqueRecommendName, item.getTitle());
        helper.setText(R.id.itemBoutiqueRecommendAuthor, item.getAuthor());
        // This uses the two-value overload of getShadowLayout, unlike the four-value calls in the
        // boutique adapters.
        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.itemBoutiqueRecommendQmui), 3, 0.8f);
    }

}
