/*
 * Stand-in for the fresco-helper library (com.facebook.fresco.helper), which no registry serves.
 */
package com.facebook.fresco.helper.listener;

/**
 * Receives the result of an asynchronous load.
 */
public interface IResult<T> {

    void onResult(T result);
}
