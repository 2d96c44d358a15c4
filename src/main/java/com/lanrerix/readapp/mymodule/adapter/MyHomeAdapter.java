/*
 * Binds each personal-center menu row from two parallel lists. The title comes from the data list
 * and the icon from imgIds at the same adapter position. Positions 1 and 3 show the thick divider,
 * and every other row shows the slender one.
 */
package com.lanrerix.readapp.mymodule.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;

import java.util.List;

/**
 * 个人中心适配器
 * */

public class MyHomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Icon resource ids, read by adapter position, so this list needs at least as many entries as
     * the data list or binding throws.
     */
    List<Integer> imgIds;

    public MyHomeAdapter(@Nullable List<String> data, List<Integer> imgIds) {
        super(R.layout.item_my_home, data);
        this.imgIds = imgIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.itemMyHomeTitle, item);
        helper.setImageResource(R.id.itemMyHomeImg, imgIds.get(helper.getAdapterPosition()));

        // With this library, setGone(id, false) hides the view and setGone(id, true) shows it. So
        // rows 1 and 3 hide the slender line and show the thick one.
        if (helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 3) {
            helper.setGone(R.id.itemMyHomeLineSlender, false);
            helper.setGone(R.id.itemMyHomeLineThick, true);

        } else {
            helper.setGone(R.id.itemMyHomeLineSlender, true);
            helper.setGone(R.id.itemMyHomeLineThick, false);
        }

    }
}
