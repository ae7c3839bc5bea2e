/*
 * Pairs a choice's label with its int code; both are set once in the constructor and never
 * changed.
 */
package com.teltavik.manga.page.newauthor.bean;

/**
 * One choice of a contract application question and its code.
 */
public class ContractApplyRadio {

    private String name;
    private int code;

    public ContractApplyRadio(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
