/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves.
 * It never reaches QQ: every request ends in an error to its listener, as when QQ cannot be reached.
 */
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ request.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
