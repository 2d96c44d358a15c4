/*
 * Binds the bookshelf grid, where an item is either a real book or a placeholder whose book id is
 * -1 and which shows a fixed image. A selection mode, switched by setVisibilityCheckBox, shows a
 * checkbox on book tiles. Which boxes are ticked comes from a position map that the caller hands
 * over with setChosen. Every bind also records the row's checkbox by adapter position, and the
 * caller reads these back through getCheckBoxMap.
 */
package com.lanrerix.readapp.bookrackmodule.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.findmodule.mode.BookListConvertInfo;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.widget.shadowlayout.QMUILinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookHomeReadingAdapter extends BaseQuickAdapter<BookListConvertInfo, BaseViewHolder> {

    /**
     * Selection mode. It is read on every bind, so a change only shows through the full refresh in
     * setVisibilityCheckBox.
     */
    private boolean isVisibility = false;

    /**
     * The last checkbox bound at each adapter position; binding the same position again overwrites
     * the entry.
     */
    private Map<Integer, CheckBox> checkBoxMap = new HashMap<>();

    /**
     * The chosen books by position, as the fragment keeps them. A row's checkbox is ticked from
     * it on every bind, since a recycled checkbox still shows the row it was bound to before.
     */
    private Map<Integer, Integer> chosen = new HashMap<>();

    public BookHomeReadingAdapter(@Nullable List<BookListConvertInfo> data) {
        super(R.layout.item_book_rack_there_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListConvertInfo item) {

        // Placeholder tile: the name is made invisible and keeps its space, and the checkbox is
        // removed from layout whatever the selection mode.
        if (item.getBook_id() == -1) {
            helper.setVisible(R.id.itemBookRackFreeBookName, false);
            Phoenix.with(((SimpleDraweeView) helper.getView(R.id.itemBookRackFreeImg))).load(R.mipmap.book_rack_add);
            helper.setGone(R.id.itemBookRackFreeBookCb, false);
        } else {
            if (isVisibility) {
                helper.setGone(R.id.itemBookRackFreeBookCb, true);
            } else {
                helper.setGone(R.id.itemBookRackFreeBookCb, false);
            }
            helper.setVisible(R.id.itemBookRackFreeBookName, true);
            helper.setText(R.id.itemBookRackFreeBookName, item.getTitle());
            FrescoUtils.getInstance().DisPlaySizeImage(((SimpleDraweeView) helper.getView(R.id.itemBookRackFreeImg)), item.getImage());
        }


        // This also runs for placeholder rows, so they get an entry too and are ticked if their
        // position is in chosen.
        checkBoxMap.put(helper.getAdapterPosition(), helper.getView(R.id.itemBookRackFreeBookCb));
        ((CheckBox) helper.getView(R.id.itemBookRackFreeBookCb)).setChecked(chosen.containsKey(helper.getAdapterPosition()));

        UiUtils.getShadowLayout((QMUILinearLayout) helper.getView(R.id.itemBookRackFreeQmuil),
                Color.TRANSPARENT, 5, 0.9f);
    }

    public void setVisibilityCheckBox(boolean isVisibility) {
        this.isVisibility = isVisibility;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's map itself, not a copy, so the caller's later edits are read on the next
     * bind. No rows are redrawn here.
     */
    public void setChosen(Map<Integer, Integer> chosen) {
        this.chosen = chosen;
    }

    public Map<Integer, CheckBox> getCheckBoxMap() {
        return checkBoxMap;
    }
}
