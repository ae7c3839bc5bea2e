/*
 * Models the reply body each request is parsed into; callers read code and msg first, then data.
 */
package com.teltavik.manga.base.network.response;

/**
 * The backend's reply envelope: JSON {code, msg, data}. Which codes mean success is each caller's
 * check (most take 0, many also 200); MainThreadSchedulers and ResponseTransformer accept both.
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * May be null even on success; ResponseTransformer then completes without an item.
     */
    public T getData() {
        return this.data;
    }
}
