package com.lanrerix.readapp.net;

/**
 * Envelope of every API answer: {"code": ..., "msg": "...", "data": ...}. code 1 means the request
 * was accepted; msg is readable text for the user in either case.
 */
public class BasicResponse<T> {
    private static final int SUCCESS = 1;

    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOk() {
        return code == SUCCESS;
    }
}
