/*
 * Provides Observable transformers meant for compose. One moves upstream work to the io scheduler
 * and delivers results on the Android main thread. The others come from RxLifecycle's
 * bindToLifecycle and end a stream when the provider's lifecycle reaches the matching event. The
 * Context and Fragment overloads check for LifecycleProvider first and throw
 * IllegalArgumentException when it is absent.
 */
package com.lanrerix.readapp.utils;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 相关工具类.
 */
public class RxUtils {

    /**
     * 统一线程处理,减少代码重复度
     */

    static final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // subscribeOn places the subscription and upstream work on the io pool, and observeOn
            // hands every emission back to the main thread for UI code.
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * 对输出结果进行统一线程处理
     *
     * @param <T> the upstream and downstream value type
     * @return the transformer
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // One raw instance serves every T. The cast is unchecked, but the transformer never
        // changes items, so T passes through unchanged.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    /**
     * 绑定 Context 的生命周期, Context 必须实现 LifecycleProvider
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Context context) {
        // Rejects non-provider contexts with a clear message instead of letting the cast fail with
        // ClassCastException.
        if (!(context instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("context not the LifecycleProvider type");
        }
        return ((LifecycleProvider) context).bindToLifecycle();
    }

    /**
     * 绑定 LifecycleProvider 的生命周期
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull LifecycleProvider provider) {
        // No type check is needed here because the parameter is already a LifecycleProvider.
        return provider.bindToLifecycle();
    }

    /**
     * 绑定 Fragment 的生命周期, Fragment 必须实现 LifecycleProvider
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Fragment fragment) {
        // Same guard as the Context overload, for fragments that do not implement
        // LifecycleProvider.
        if (!(fragment instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("fragment not the LifecycleProvider type");
        }
        return ((LifecycleProvider) fragment).bindToLifecycle();
    }
}
