package com.lanrerix.readapp.mymodule.mode;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lanrerix.readapp.categorymodule.mode.TypeInfo;

/**
 * 阅读口味 第一层: a channel header with its title, or one category of that channel.
 */
public class ReadFlavorOne extends SectionEntity<TypeInfo> {
    private String title;

    public ReadFlavorOne(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ReadFlavorOne(TypeInfo t) {
        super(t);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
