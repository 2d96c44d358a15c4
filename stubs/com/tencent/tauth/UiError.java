/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth / com.tencent.connect), which no registry serves.
 * It never reaches QQ: every request ends in an error to its listener, as when QQ cannot be reached.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
