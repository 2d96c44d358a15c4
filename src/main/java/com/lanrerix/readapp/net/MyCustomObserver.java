package com.lanrerix.readapp.net;

/**
 * Same handling as DefaultObserver; the app uses this name mostly for account and user actions.
 */
public abstract class MyCustomObserver<T extends BasicResponse> extends DefaultObserver<T> {

    public MyCustomObserver() {
    }

    public MyCustomObserver(boolean isIgnoreError) {
        super(isIgnoreError);
    }
}
