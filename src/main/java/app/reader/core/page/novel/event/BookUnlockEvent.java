package app.reader.core.page.novel.event;

/**
 * Posted (sticky) after a batch unlock: chapters startChapter to endChapter (1-based, inclusive)
 * of bookId are unlocked. unlockType 0 means the chapters were paid with coins.
 */
public class BookUnlockEvent {
    public int bookId;
    public int endChapter;
    public int startChapter;
    public int unlockType;

    public BookUnlockEvent(int bookId, int endChapter, int startChapter, int unlockType) {
        this.bookId = bookId;
        this.endChapter = endChapter;
        this.startChapter = startChapter;
        this.unlockType = unlockType;
    }

    public int getStartChapter() {
        return startChapter;
    }

    public int getEndChapter() {
        return endChapter;
    }

    public int getUnlockType() {
        return unlockType;
    }
}
