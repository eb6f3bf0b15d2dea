package com.teltenor.parking.retrofit;

import com.teltenor.parking.exception.AppException;

/**
 * What a call hands back on the main thread. A Java interface, so that implementations may take t
 * as nullable or as non-null.
 */
public interface OnlineListener<T> {
    void fail(String errorCode, AppException exception);

    void succeed(T t, OnlineContext context);
}
