/*
 * Holds the single Room database behind the download, history, catalogue and message stores.
 * getInstance opens it once from the application context, and each DAO accessor builds its DAO
 * lazily against that one instance, so all callers share the same DAO objects. The instance and
 * the three DAO fields are volatile and are set under a lock with a second null check, so
 * concurrent first calls create exactly one of each.
 */
package com.teltavik.manga.base.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.page.mine.bean.MessageBean;
import com.teltavik.manga.page.novel.bean.CataloguesBean;

import app.db.dao.CataloguesDao;
import app.db.dao.CataloguesDaoImpl;
import app.db.dao.ChapterDao;
import app.db.dao.ChapterDaoImpl;
import app.db.dao.MessageDao;
import app.db.dao.MessageDaoImpl;
import app.db.dao.ReadHistoryDao;

/**
 * The app's one Room database: unfinished chapter downloads (chapter), reading progress (history),
 * the chapter last opened in each book (catalogues_bean) and the push/inbox messages (message_bean).
 * Room generates NovelChapterDatabase_Impl (the tables and ReadHistoryDao); the DAOs that have their
 * own Impl in app.db.dao are built here, once per database, the way the generated class builds its
 * own. It is opened on first use; Room does not allow queries on the main thread.
 */
@Database(entities = {ChapterDownLoadBean.class, ReadHistoryBean.class, CataloguesBean.class,
        MessageBean.class}, version = 1)
public abstract class NovelChapterDatabase extends RoomDatabase {

    // File name of the database; changing it opens a new, empty database rather than the existing
    // file.
    public static final String DB_NAME = "novel_chapter.db";

    private static volatile NovelChapterDatabase instance;

    private volatile ChapterDao _chapterDao;

    private volatile CataloguesDao _cataloguesDao;

    private volatile MessageDao _messageDao;

    public static NovelChapterDatabase getInstance() {
        if (instance == null) {
            synchronized (NovelChapterDatabase.class) {
                if (instance == null) {
                    // Utils.getApp supplies the application context, so the long-lived database
                    // never holds on to a screen.
                    instance = Room.databaseBuilder(Utils.getApp(), NovelChapterDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ReadHistoryDao readHistoryDao();

    // The first read outside the lock skips synchronization once the DAO exists; the second check
    // inside it keeps two racing callers from building two ChapterDaoImpl objects. cataloguesDao
    // and messageDao follow the same pattern.
    public ChapterDao chapterDao() {
        if (_chapterDao != null) {
            return _chapterDao;
        }
        synchronized (this) {
            if (_chapterDao == null) {
                _chapterDao = new ChapterDaoImpl(this);
            }
            return _chapterDao;
        }
    }

    public CataloguesDao cataloguesDao() {
        if (_cataloguesDao != null) {
            return _cataloguesDao;
        }
        synchronized (this) {
            if (_cataloguesDao == null) {
                _cataloguesDao = new CataloguesDaoImpl(this);
            }
            return _cataloguesDao;
        }
    }

    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            if (_messageDao == null) {
                _messageDao = new MessageDaoImpl(this);
            }
            return _messageDao;
        }
    }
}
