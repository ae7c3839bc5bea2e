/*
 * Event object with a single mutable field, bookId, filled in by the sender.
 */
package lib.novel.app.page.reader.event;

/**
 * Asks an open reader showing bookId to close.
 */
public class BookFinishEvent {
    public int bookId;
}
