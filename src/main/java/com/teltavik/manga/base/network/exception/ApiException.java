/*
 * Carries a failed reply's status code next to its message, so subscribers can branch on getCode.
 */
package com.teltavik.manga.base.network.exception;

/**
 * A reply whose code is not a success code. getMessage() is the server's msg.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
