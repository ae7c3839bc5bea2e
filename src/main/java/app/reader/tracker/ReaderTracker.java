/*
 * Keeps, in SpUtils, the last day each leaving dialog was offered; a check is true until the
 * matching record call stores today's date string.
 */
package app.reader.tracker;

import app.common.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * When the reader offers its leaving dialogs, kept in SpUtils by day: the recommendations
 * (RecommendDialog) at most once a day, the add-to-library question (ConfirmDialog) at most once a
 * day for each book.
 */
public class ReaderTracker {

    public static final String KEY_RECOMMEND_DAY = "reader_recommend_day";
    public static final String KEY_EXIT_CONFIRM_DAY = "reader_exit_confirm_day_";

    private static volatile ReaderTracker instance;

    public static ReaderTracker getInstance() {
        if (instance == null) {
            synchronized (ReaderTracker.class) {
                if (instance == null) {
                    instance = new ReaderTracker();
                }
            }
        }
        return instance;
    }

    /**
     * True unless the recommendation key already holds today's date; the key is shared, so one
     * record covers every book.
     */
    public boolean shouldShowFinishDialog(int bookId) {
        return !today().equals(SpUtils.getString(KEY_RECOMMEND_DAY, ""));
    }

    public void onRecommendRequested(int bookId) {
        SpUtils.put(KEY_RECOMMEND_DAY, today());
    }

    public boolean shouldShowExitDialog(int bookId) {
        // The book id is appended to the prefix, so each book keeps its own day: book 42 uses the
        // key reader_exit_confirm_day_42.
        return !today().equals(SpUtils.getString(KEY_EXIT_CONFIRM_DAY + bookId, ""));
    }

    public void onBackConfirmShown(int bookId) {
        SpUtils.put(KEY_EXIT_CONFIRM_DAY + bookId, today());
    }

    /**
     * Formats now as year-month-day in the default time zone, so a record stops matching at local
     * midnight.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
