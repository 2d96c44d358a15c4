/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which no registry serves.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page (error, empty, ...) that a LoadService can show instead of its content.
 */
public abstract class Callback {

    /**
     * The layout of the page.
     */
    protected abstract int onCreateView();

    /**
     * Inflates the page's layout for the parent, without attaching it.
     */
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }

    /**
     * Told when the user taps a page shown instead of the content.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
