/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which no registry serves.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/**
 * Switches a registered target between its content and callback pages.
 */
public class LoadService {
    private final LoadLayout mLoadLayout;

    LoadService(LoadLayout loadLayout) {
        mLoadLayout = loadLayout;
    }

    public void showSuccess() {
        mLoadLayout.showContent();
    }

    public void showCallback(Class<? extends Callback> callback) {
        mLoadLayout.showCallback(callback);
    }

    /**
     * The layout that now holds the target's content.
     */
    public LoadLayout getLoadLayout() {
        return mLoadLayout;
    }
}
