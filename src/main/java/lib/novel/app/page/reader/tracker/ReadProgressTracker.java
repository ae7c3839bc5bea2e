/*
 * A lazily created singleton whose saveProgress builds one history row and sends the same chapter
 * to the server; the local write and the report run independently and neither waits for the other.
 */
package lib.novel.app.page.reader.tracker;

import api.service.ApiManager;
import app.reader.core.base.network.scheduler.RxSchedulers;
import com.teltavik.manga.base.db.DbHelper;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;

/**
 * Keeps where a book was left off in the local read history (Room table history, one row a book):
 * the chapter and how far into it, 0 to 1, and reports the chapter to the server, whose progress book
 * detail, the library and the history start from. The reader reads the local one back when the
 * book's details cannot be loaded.
 */
public class ReadProgressTracker {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ReadProgressTracker instance;

    public static ReadProgressTracker getInstance() {
        if (instance == null) {
            synchronized (ReadProgressTracker.class) {
                if (instance == null) {
                    instance = new ReadProgressTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Stored and reported in the background; a chapter below 1 is stored as 1 and a failure is only
     * logged.
     */
    public void saveProgress(int bookId, int chapter, double percent) {
        // Example: chapter 0 or -1 is saved and reported as 1; percent is stored as given,
        // unchecked.
        int reached = Math.max(chapter, 1);
        ReadHistoryBean history = new ReadHistoryBean();
        history.setBookId(bookId);
        history.setProgress(reached);
        history.setPercent(percent);
        // The result is ignored, so one save cannot tell whether the row was written.
        DbHelper.getInstance().insertReadHistory(history)
                .subscribe(id -> {
                }, Throwable::printStackTrace);
        // The report does not depend on the local write, so either can succeed while the other
        // fails; the third argument is always 1 here.
        ApiManager.getInstance().getService().reportReadProgress(bookId, reached, 1)
                .compose(RxSchedulers.getInstance().ioToMain())
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }
}
