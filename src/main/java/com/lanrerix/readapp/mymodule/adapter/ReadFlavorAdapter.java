/*
 * Shows reading-taste types as a sectioned grid: header rows carry a title, and item rows carry
 * one TypeInfo as a tappable tag. Picks live in a map keyed by adapter position and are capped at
 * five. After each accepted change, the same map is handed to the registered listener. Because the
 * key is a position, the map stays correct only while the list layout holds still.
 */
package com.lanrerix.readapp.mymodule.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.categorymodule.mode.TypeInfo;
import com.lanrerix.readapp.mymodule.mode.ReadFlavorOne;
import com.lanrerix.readapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阅读口味
 */

public class ReadFlavorAdapter extends BaseSectionQuickAdapter<ReadFlavorOne, BaseViewHolder> {

    /**
     * Optional; when null, picks are still tracked but nobody is told.
     */
    onSelectFlavorListener monSelectFlavorListener;
    /**
     * Keys are adapter positions, which count header rows too. The listener receives this same
     * instance rather than a copy, so it always sees the current picks.
     */
    private Map<Integer, TypeInfo> checkReadFlavor = new HashMap<>();


    public ReadFlavorAdapter(@Nullable List<ReadFlavorOne> data) {
        super(R.layout.item_read_flavor, R.layout.item_read_flavor_head, data);
    }

    public void setonSelectFlavorListener(onSelectFlavorListener l) {
        this.monSelectFlavorListener = l;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ReadFlavorOne item) {
        helper.setText(R.id.itemReadFlavorHeadTitle, item.getTitle());

    }

    @Override
    protected void convert(final BaseViewHolder helper, ReadFlavorOne item) {
        // For non-header rows the section wrapper stores its TypeInfo in the public field t.
        final TypeInfo typeInfo = item.t;
        helper.setText(R.id.fl_tv, typeInfo.getType_name());
        // A recycled view keeps the state of the row it showed before, so it is set from the picks.
        helper.getView(R.id.fl_tv).setSelected(checkReadFlavor.containsKey(helper.getLayoutPosition()));
        helper.getView(R.id.fl_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's selected state decides the action. A selected tag is unpicked and
                // removed from the map, and the listener is then told.
                if (view.isSelected()) {
                    view.setSelected(false);
                    checkReadFlavor.remove(helper.getAdapterPosition());
                    if (monSelectFlavorListener != null) {
                        monSelectFlavorListener.selectData(checkReadFlavor);
                    }
                } else {
                    //阅读口味不能超过五个
                    checkReadFlavor.put(helper.getAdapterPosition(), typeInfo);
                    // The pick is added first and then the size is tested. With five already
                    // chosen, a sixth put makes the size 6, so it is undone and a toast shown, and
                    // the listener is not called.
                    if (checkReadFlavor.size() > 5) {
                        view.setSelected(false);
                        checkReadFlavor.remove(helper.getAdapterPosition());
                        ToastUtils.normal("最多五个");
                    } else {
                        view.setSelected(true);
                        // This re-puts the same key and value, so the size stays where the check
                        // above left it.
                        checkReadFlavor.put(helper.getAdapterPosition(), typeInfo);
                        if (monSelectFlavorListener != null) {
                            monSelectFlavorListener.selectData(checkReadFlavor);
                        }
                    }

                }
            }
        });
    }

    /**
     * Called with the live pick map after every accepted add or remove.
     */
    public interface onSelectFlavorListener {
        void selectData(Map<Integer, TypeInfo> typeInfoMap);
    }

    //第二层
    private class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Binds plain strings to the second-level tag layout and reports fl_tv taps through the
         * adapter's item-child click callback.
         */
        public MyAdapter(@Nullable List<String> data) {
            super(R.layout.item_read_flavor_al, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.fl_tv, item);

            helper.addOnClickListener(R.id.fl_tv);


        }
    }
}
