// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), written from the app's callers.
package com.chad.library.adapter.base.entity;

/**
 * One entry of a sectioned list: either a section header (isHeader, header) or an item (t).
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
