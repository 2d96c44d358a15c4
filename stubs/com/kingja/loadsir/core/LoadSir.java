/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which no registry serves.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps screens so they can show a callback page instead of their content.
 */
public class LoadSir {
    private static LoadSir sDefault;

    private final Map<Class<? extends Callback>, Callback> mCallbacks = new HashMap<>();

    public static LoadSir getDefault() {
        if (sDefault == null) {
            sDefault = new LoadSir();
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target in a LoadLayout that shows the content. An Activity target wraps the view
     * it set as content; a View target is wrapped in place, or, without a parent, on its own (the
     * layout then takes the view's place, e.g. as a fragment's view).
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        if (target instanceof Activity) {
            content = ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0);
        } else {
            content = (View) target;
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        LoadLayout loadLayout = new LoadLayout(content.getContext(), content, onReloadListener);
        if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        if (parent != null) {
            parent.addView(loadLayout, index);
        }
        return new LoadService(loadLayout);
    }

    /**
     * The committed callback of this class; one of a class never committed is made on first use.
     */
    Callback getCallback(Class<? extends Callback> callbackClass) {
        Callback callback = mCallbacks.get(callbackClass);
        if (callback == null) {
            try {
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create the callback " + callbackClass.getName(), e);
            }
            mCallbacks.put(callbackClass, callback);
        }
        return callback;
    }

    public static class Builder {
        private final List<Callback> mCallbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        /**
         * Makes the added callbacks those of the default LoadSir.
         */
        public void commit() {
            LoadSir loadSir = getDefault();
            for (Callback callback : mCallbacks) {
                loadSir.mCallbacks.put(callback.getClass(), callback);
            }
        }
    }
}
