/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which no registry serves.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a target's content and shows either it or one callback page. A tap on a page reports a
 * reload.
 */
public class LoadLayout extends FrameLayout {
    private final View mContent;
    private final Callback.OnReloadListener mOnReloadListener;
    private final Map<Class<? extends Callback>, View> mCallbackViews = new HashMap<>();

    LoadLayout(Context context, View content, Callback.OnReloadListener onReloadListener) {
        super(context);
        mContent = content;
        mOnReloadListener = onReloadListener;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showContent() {
        for (View callbackView : mCallbackViews.values()) {
            callbackView.setVisibility(GONE);
        }
        mContent.setVisibility(VISIBLE);
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        View shown = mCallbackViews.get(callbackClass);
        if (shown == null) {
            shown = LoadSir.getDefault().getCallback(callbackClass).createView(getContext(), this);
            // Every tap on a page goes to the reload listener in this stub; LoadSir first lets the
            // callback's onReloadEvent handle the tap and skips the listener when it returns true.
            shown.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnReloadListener != null) {
                        mOnReloadListener.onReload(v);
                    }
                }
            });
            mCallbackViews.put(callbackClass, shown);
            addView(shown);
        }
        for (View callbackView : mCallbackViews.values()) {
            callbackView.setVisibility(callbackView == shown ? VISIBLE : GONE);
        }
        mContent.setVisibility(GONE);
    }
}
