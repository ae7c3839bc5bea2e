/*
 * ChapterAdapter's holder styles each row from state, treating 2 as disapproved.
 */
package com.teltavik.manga.page.author.model.bean;

/**
 * One chapter in an author's chapter list. States 1 and 3 mean under review.
 */
public class ChapterBean {

    public int id;
    public int state;
}
