/*
 * Carries one downloaded file of a book: its url, name, book id, local path and caller tag, plus
 * progress as offset out of total, so offset equal to total marks the last file. The public fields
 * are set only by the constructor.
 */
package com.teltavik.manga.base.common;

/**
 * Posted (sticky) by BookCacheManager for each file of a whole-book download ("book_download"):
 * offset files of total are done.
 */
public class BookDownloadedEvent {

    public String url;
    public String name;
    public String bookId;
    public String path;
    public String type;
    public int offset;
    public int total;

    public BookDownloadedEvent(String url, String name, String bookId, String path, String type,
                               int offset, int total) {
        this.url = url;
        this.name = name;
        this.bookId = bookId;
        this.path = path;
        this.type = type;
        this.offset = offset;
        this.total = total;
    }
}
