/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which no registry
 * serves.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that refreshes its content on pull-down and loads more of it at the end.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();

    /**
     * Ends loading and loads no more until the next refresh.
     */
    void finishLoadMoreWithNoMoreData();
}
