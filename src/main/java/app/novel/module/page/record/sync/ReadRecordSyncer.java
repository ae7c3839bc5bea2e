/*
 * A lazily created singleton whose one operation empties the device's read-history table in the
 * background. clearRecords returns at once. The delete runs later on an io thread, and nothing
 * reports when it ends.
 */
package app.novel.module.page.record.sync;

import com.teltavik.manga.base.db.NovelChapterDatabase;

import app.navigation.rx.RxUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The reading records kept on this device (the history table of NovelChapterDatabase: the
 * chapter and position reached in each book). SettingActivity clears them with the cache.
 */
public class ReadRecordSyncer {

    /**
     * volatile, so a thread sees the instance fully built after the unsynchronized first check.
     */
    private static volatile ReadRecordSyncer instance;

    private ReadRecordSyncer() {
    }

    public static ReadRecordSyncer getInstance() {
        if (instance == null) {
            synchronized (ReadRecordSyncer.class) {
                if (instance == null) {
                    instance = new ReadRecordSyncer();
                }
            }
        }
        return instance;
    }

    /**
     * Deletes the stored records on the io scheduler (Room refuses the main thread). The table has
     * no user column, so this clears the records of the device, which the signed-in user userId
     * reads; errors are dropped.
     */
    public void clearRecords(int userId) {
        // The subscription is not kept, so the delete can't be cancelled and finishes even if the
        // caller goes away.
        Completable.fromAction(() -> NovelChapterDatabase.getInstance().readHistoryDao().deleteAll())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, RxUtils::ignoreError);
    }
}
