/*
 * Binds search results to item_boutique_bottom_in_one rows. The title and description go through
 * TextHighLight with the search keyword, and the row also shows the author, status with type name,
 * view count and a Fresco cover.
 */
package com.lanrerix.readapp.findmodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.BookListConvertInfo;
import com.lanrerix.readapp.utils.TextHighLight;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<BookListConvertInfo, BaseViewHolder> {   //搜索列表adapter
    /**
     * Set only in the constructor, so a new keyword needs a new adapter; a null keyword throws
     * NullPointerException when the first row binds.
     */
    private String keyWord;

    public SearchResultAdapter(@Nullable List<BookListConvertInfo> data, String keyWord) {
        super(R.layout.item_boutique_bottom_in_one, data);
        this.keyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListConvertInfo item) {
        // split("") cuts the keyword between characters, so the match terms are its single
        // characters and not the whole word.
        helper.setText(R.id.itemBoutiqueBottomInTitle, TextHighLight.matcherSearchContent(item.getTitle(), keyWord.split("")));
        helper.setText(R.id.itemBoutiqueBottomInIntro, TextHighLight.matcherSearchContent(item.getDescription(), keyWord.split("")));
        helper.setText(R.id.itemBoutiqueBottomInAuthor, item.getAuthor());
        helper.setText(R.id.itemBoutiqueBottomInClass, item.getBookstatus() + " | " + item.getType_name());
        // The view count is shown as a plain decimal number, with no formatting or units.
        helper.setText(R.id.itemBoutiqueBottomInCount, String.valueOf(item.getView()));
        FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueBottomInImg), item.getImage());
    }
}
