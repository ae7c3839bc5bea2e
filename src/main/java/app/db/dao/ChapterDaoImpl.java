/*
 * Implements ChapterDao for the chapter table of download entries. insert writes a list of
 * ChapterDownLoadBean inside one transaction. count runs the shared DELETE FROM chapter statement
 * and returns how many rows it removed. getAll maps every row into a list through fromCursor. The
 * insertion adapter and the kept delete statement are built once in the constructor and reused by
 * every call on this instance.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDaoImpl implements ChapterDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ChapterDownLoadBean> __insertionAdapterOfChapterDownLoadBean;

  // Shared compiled statement that empties the table; each acquire must be paired with a release
  // so later calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public ChapterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterDownLoadBean = new EntityInsertionAdapter<ChapterDownLoadBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key for a new bean,
        // while a non-zero id is stored as given. OR ABORT makes a clashing row throw instead of
        // replacing the existing one.
        return "INSERT OR ABORT INTO `chapter`(`id`,`bookId`,`url`,`unzipCode`,`chapter`,`name`,`crc`,`encryptVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterDownLoadBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.bookId);
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.unzipCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unzipCode);
        }
        stmt.bindLong(5, value.chapter);
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        stmt.bindLong(7, value.crc);
        stmt.bindLong(8, value.encryptVersion);
      }
    };
    // Built but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter WHERE bookId=? AND chapter=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(List<ChapterDownLoadBean> chapter) {
    // If one bean fails, for example the third of five clashes on id, the abort throws before
    // setTransactionSuccessful and the first two inserts roll back as well.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfChapterDownLoadBean.insertAndReturnIdsArray(chapter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    // The release sits in finally, so the shared statement is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public List<ChapterDownLoadBean> getAll() {
    final String _sql = "SELECT * FROM chapter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list in advance; an empty table gives an empty list, never null.
      final List<ChapterDownLoadBean> _result = new ArrayList<ChapterDownLoadBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterDownLoadBean _item;
        _item = fromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns are looked up by name, and a missing one (index -1) leaves that field at its
  // constructor default. id and crc are read as long, the others as int or string.
  public final ChapterDownLoadBean fromCursor(Cursor _cursor) {
    final ChapterDownLoadBean _result = new ChapterDownLoadBean();
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfBookId = _cursor.getColumnIndex("bookId");
    final int _cursorIndexOfUrl = _cursor.getColumnIndex("url");
    final int _cursorIndexOfUnzipCode = _cursor.getColumnIndex("unzipCode");
    final int _cursorIndexOfChapter = _cursor.getColumnIndex("chapter");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfCrc = _cursor.getColumnIndex("crc");
    final int _cursorIndexOfEncryptVersion = _cursor.getColumnIndex("encryptVersion");
    if (_cursorIndexOfId != -1) {
      _result.id = _cursor.getLong(_cursorIndexOfId);
    }
    if (_cursorIndexOfBookId != -1) {
      _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
    }
    if (_cursorIndexOfUrl != -1) {
      _result.url = _cursor.getString(_cursorIndexOfUrl);
    }
    if (_cursorIndexOfUnzipCode != -1) {
      _result.unzipCode = _cursor.getString(_cursorIndexOfUnzipCode);
    }
    if (_cursorIndexOfChapter != -1) {
      _result.chapter = _cursor.getInt(_cursorIndexOfChapter);
    }
    if (_cursorIndexOfName != -1) {
      _result.name = _cursor.getString(_cursorIndexOfName);
    }
    if (_cursorIndexOfCrc != -1) {
      _result.crc = _cursor.getLong(_cursorIndexOfCrc);
    }
    if (_cursorIndexOfEncryptVersion != -1) {
      _result.encryptVersion = _cursor.getInt(_cursorIndexOfEncryptVersion);
    }
    return _result;
  }
}
