/*
 * Carries one chapter file's source url, name, book id, local path and caller tag, plus a chapter
 * number, in public fields set only by the constructors.
 */
package com.teltavik.manga.base.common;

/**
 * Posted (sticky) by BookCacheManager when a chapter file is decrypted and kept, or was already
 * there. type is the caller's tag ("book_read", "book_detail", "book_batch_download"); the reader
 * and the book detail screen subscribe to it.
 */
public class ChapterDownloadedEvent {

    public String url;
    public String name;
    public String bookId;
    public String path;
    public String type;
    public int chapter;

    public ChapterDownloadedEvent(String url, String name, String bookId, String path, String type) {
        // The five-argument form passes chapter 0, so 0 also means no chapter number was given.
        this(url, name, bookId, path, type, 0);
    }

    public ChapterDownloadedEvent(String url, String name, String bookId, String path, String type,
                                  int chapter) {
        this.url = url;
        this.name = name;
        this.bookId = bookId;
        this.path = path;
        this.type = type;
        this.chapter = chapter;
    }
}
