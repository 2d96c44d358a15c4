/*
 * Renders each BookListConvertInfo as an item_boutique_recommend cell with a shadowed container, a
 * cover image loaded through FrescoUtils, and the book's title and author as text.
 */
package com.lanrerix.readapp.categorymodule.adapter;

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

public class CategoryDetailHotAdapter extends BaseQuickAdapter<BookListConvertInfo, BaseViewHolder> {
    public CategoryDetailHotAdapter(@Nullable List<BookListConvertInfo> data) {
        super(R.layout.item_boutique_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListConvertInfo item) {
        // Runs on every bind, including recycled cells, so the shadow is applied again each time a
        // cell is reused.
        UiUtils.getShadowLayout((QMUILinearLayout)helper.getView(R.id.itemCategoryDetailHotQmul),0,3,0.8f);
        // Recycled cells show the current item's cover because the image is set on every bind
        // rather than once per cell.
        FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemBoutiqueRecommendImage), item.getImage());
        helper.setText(R.id.itemBoutiqueRecommendName, item.getTitle());
        helper.setText(R.id.itemBoutiqueRecommendAuthor, item.getAuthor());
    }
}
