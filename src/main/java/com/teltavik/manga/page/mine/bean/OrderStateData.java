/*
 * Holds a response code, a message and an int state, each returned by its getter without checks.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * The server's answer to getOrderState: the code, a message and the order's state (1 once paid).
 */
public class OrderStateData {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
