/*
 * Reads and writes per-book reading progress through NovelChapterDatabase: history rows and
 * catalogue choices, both looked up by book id. The singleton keeps no state of its own and
 * fetches the database on every call. The inserts are cold Observables that do nothing until
 * subscribed and then run on the io scheduler; the getters are synchronous.
 */
package com.teltavik.manga.base.db;

import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;

import app.db.dao.ReadHistoryDao;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The reading record kept on the device: per book, the chapter reached and the position in it
 * (history), and the chapter last picked in the catalogue (catalogues_bean). The inserts run on the
 * io scheduler when subscribed; the getters touch the database directly, so callers run them off
 * the main thread.
 */
public class DbHelper {

    /**
     * volatile, so the double-checked locking below never lets another thread see a partly built
     * instance.
     */
    private static volatile DbHelper instance;

    private DbHelper() {
    }

    public static DbHelper getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both waited for the lock from each creating one.
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The stored progress of a book, or null when the book was never opened here.
     */
    public ReadHistoryBean getReadHistory(int bookId) {
        return NovelChapterDatabase.getInstance().readHistoryDao().findByBookId(bookId);
    }

    /**
     * Stores a book's progress, replacing the row the book already has; emits the row id.
     */
    public Observable<Long> insertReadHistory(ReadHistoryBean readHistoryBean) {
        return Observable.fromCallable(() -> {
            NovelChapterDatabase db = NovelChapterDatabase.getInstance();
            // The lookup and the insert run in one transaction, so another save for the same book
            // cannot slip in between them.
            return db.runInTransaction(() -> {
                ReadHistoryDao dao = db.readHistoryDao();
                ReadHistoryBean stored = dao.findByBookId(readHistoryBean.getBookId());
                if (stored != null) {
                    // Copying the stored id makes the insert target the existing row instead of
                    // adding a second row for the book. The caller's bean is changed in place.
                    readHistoryBean.setId(stored.getId());
                }
                // The dao returns an array of row ids; [0] is the id for this single bean.
                return dao.insert(readHistoryBean)[0];
            });
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Stores the chapter picked in a book's catalogue (one row per book); emits the row id.
     */
    public Observable<Long> insertReadHistory(CataloguesBean cataloguesBean) {
        // Nothing runs until subscribed. Unlike the history insert, no existing id is copied and
        // no transaction is used.
        return Observable.fromCallable(() -> NovelChapterDatabase.getInstance().cataloguesDao()
                .insert(cataloguesBean)[0]).subscribeOn(Schedulers.io());
    }

    /**
     * The chapter last picked in a book's catalogue, or null.
     */
    public CataloguesBean getChapter(int bookId) {
        return NovelChapterDatabase.getInstance().cataloguesDao().findByBookId(bookId);
    }
}
