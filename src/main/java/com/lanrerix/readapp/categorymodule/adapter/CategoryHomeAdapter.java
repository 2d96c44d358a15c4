/*
 * Renders each TypeInfo as an item_category_home tile. The tile has a shadowed container, an image
 * loaded through FrescoUtils, the type name, and a count line followed by a unit string.
 */
package com.lanrerix.readapp.categorymodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.categorymodule.mode.TypeInfo;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CategoryHomeAdapter extends BaseQuickAdapter<TypeInfo, BaseViewHolder> {
    public CategoryHomeAdapter(@Nullable List<TypeInfo> data) {
        super(R.layout.item_category_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeInfo item) {
         // Uses the same shadow helper as the hot-books adapter, but passes 5 instead of 0 as the
         // first argument.
         UiUtils.getShadowLayout((QMUILinearLayout)helper.getView(R.id.itemCategoryQmuil),5,3,0.8f);
        FrescoUtils.getInstance().DisPlaySizeImage((SimpleDraweeView) helper.getView(R.id.itemCategoryImg), item.getType_image());
        helper.setText(R.id.itemCategoryCategoryName, item.getType_name());
        // The count and the unit_ben text are joined with no space between them, so a getNum() of
        // 42 shows as 42 followed directly by that unit.
        helper.setText(R.id.itemCategoryNum, item.getNum() + UiUtils.getString(R.string.unit_ben));
    }
}
