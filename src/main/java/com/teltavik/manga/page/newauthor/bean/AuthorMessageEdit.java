/*
 * Bundles a list of message ids and a read type into one object, with constructors for either part
 * alone or for both.
 */
package com.teltavik.manga.page.newauthor.bean;

import java.util.List;

/**
 * messageIdList：站内信Id
 */
public class AuthorMessageEdit {


    private List<Integer> messageIdList;
    private int readType;


    public AuthorMessageEdit(List<Integer> messageIdList, int readType) {
        this.messageIdList = messageIdList;
        this.readType = readType;
    }

    public AuthorMessageEdit(List<Integer> messageIdList) {
        this.messageIdList = messageIdList;
    }

    /**
     * With this constructor messageIdList stays null. With the list-only constructor, readType
     * stays 0.
     */
    public AuthorMessageEdit(int readType) {
        this.readType = readType;
    }
}
