package com.lanrerix.readapp.readmodul.Utlis;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 阅读模块的 Rx 工具类
 * </pre>
 */
public class RxUtils {

    /**
     * Runs the work on the io pool and delivers the result on the main thread. Used as
     * {@code single.compose(RxUtils::toSimpleSingle)}.
     */
    public static <T> SingleSource<T> toSimpleSingle(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
