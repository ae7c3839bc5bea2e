/*
 * Holds a generic response with an integer code, a message and a string payload; msg and data
 * start as empty strings and their setters reject null, keeping both non-null when set through
 * them.
 */
package com.teltavik.manga.data.bean;

import com.teltavik.manga.base.beans.ViewBean;

import kotlin.jvm.internal.Intrinsics;

public final class CommResponse implements ViewBean {
    private int code;
    private String msg = "";
    private String data = "";

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
