package com.lanrerix.readapp.net;

import com.google.gson.JsonParseException;
import com.lanrerix.readapp.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for one API call. An accepted answer goes to onSuccess, a refused one to onFail, and a
 * request that got no usable answer to onError. The callers' RxUtils.applySchedulers() delivers
 * all of them on the main thread.
 */
public abstract class DefaultObserver<T extends BasicResponse> implements Observer<T> {

    /**
     * When true a refused answer is not treated as an error: it goes to onSuccess like an accepted
     * one, and the caller checks isOk() itself. Failed requests still reach onError.
     */
    private boolean isIgnoreError;

    public DefaultObserver() {
    }

    public DefaultObserver(boolean isIgnoreError) {
        this.isIgnoreError = isIgnoreError;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        if (response.isOk() || isIgnoreError) {
            onSuccess(response);
        } else {
            onFail(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            ToastUtils.normal("网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtils.normal("网络连接失败");
        } else if (e instanceof HttpException) {
            ToastUtils.normal("服务器异常");
        } else if (e instanceof JsonParseException) {
            ToastUtils.normal("数据解析失败");
        } else {
            ToastUtils.normal("请求失败");
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T response);

    /**
     * The server refused the request; its message says why.
     */
    public void onFail(T response) {
        ToastUtils.normal(response.getMsg());
    }
}
