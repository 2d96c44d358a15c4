package com.lanrerix.readapp.findmodule.mode;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of a sectioned book list: a header with its title, or a book row.
 */
public class BoutiqueBottomInfo extends SectionEntity<BoutiqueBottomInInfo> {
    private String title;

    public BoutiqueBottomInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BoutiqueBottomInfo(BoutiqueBottomInInfo t) {
        super(t);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
