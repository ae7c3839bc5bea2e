/*
 * Implements CataloguesDao over a RoomDatabase by binding CataloguesBean fields to SQL statements
 * and reading them back from cursors. insert runs every bean through one insertion adapter inside
 * a single transaction. findByBookId maps the first matching row through fromCursor. Booleans are
 * stored as 1 and 0, and null strings are stored as SQL NULL.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.manga.page.novel.bean.CataloguesBean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CataloguesDaoImpl implements CataloguesDao {
  public final RoomDatabase __db;

  // Built once per instance and reused by every insert; the column order in its SQL must match the
  // bind indices 1 to 11 below.
  public final EntityInsertionAdapter<CataloguesBean> __insertionAdapterOfCataloguesBean;

  public CataloguesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCataloguesBean = new EntityInsertionAdapter<CataloguesBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that breaks a key or uniqueness constraint and then inserts the
        // new one, so inserting the same bean twice leaves one row instead of throwing.
        return "INSERT OR REPLACE INTO `catalogues_bean`(`bookId`,`chapter`,`name`,`isFree`,`isChecked`,`isFreeChapter`,`needBonus`,`needCoin`,`needPassCard`,`unlockType`,`previewContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CataloguesBean value) {
        // Indices are 1-based and follow the column list in createQuery; changing one side without
        // the other writes values into the wrong columns.
        stmt.bindLong(1, value.bookId);
        stmt.bindLong(2, value.chapter);
        // A null name is stored as SQL NULL, which fromCursor reads back as null.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final int _tmp;
        // The three flags are stored as 1 for true and 0 for false, and fromCursor treats any
        // non-zero value as true.
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFreeChapter() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getNeedBonus());
        stmt.bindLong(8, value.getNeedCoin());
        stmt.bindLong(9, value.getNeedPassCard());
        stmt.bindLong(10, value.getUnlockType());
        if (value.getPreviewContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPreviewContent());
        }
      }
    };
    // The update adapter and delete statement are built but not kept.
    new EntityDeletionOrUpdateAdapter<CataloguesBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `catalogues_bean` SET `bookId` = ?,`chapter` = ?,`name` = ?,`isFree` = ?,`isChecked` = ?,`isFreeChapter` = ?,`needBonus` = ?,`needCoin` = ?,`needPassCard` = ?,`unlockType` = ?,`previewContent` = ? WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CataloguesBean value) {
        stmt.bindLong(1, value.bookId);
        stmt.bindLong(2, value.chapter);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final int _tmp;
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFreeChapter() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getNeedBonus());
        stmt.bindLong(8, value.getNeedCoin());
        stmt.bindLong(9, value.getNeedPassCard());
        stmt.bindLong(10, value.getUnlockType());
        if (value.getPreviewContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPreviewContent());
        }
        stmt.bindLong(12, value.bookId);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM catalogues_bean WHERE bookId=?";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(CataloguesBean... cataloguesBeans) {
    // One transaction covers the whole batch. If any row fails, endTransaction runs without
    // setTransactionSuccessful, so every row from this call is rolled back.
    __db.beginTransaction();
    try {
      // Returns one row id per bean, in argument order.
      long[] _result = __insertionAdapterOfCataloguesBean.insertAndReturnIdsArray(cataloguesBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CataloguesBean findByBookId(int bookId) {
    final String _sql = "SELECT * FROM catalogues_bean WHERE bookId=?";
    // Takes a pooled query sized for one argument; the release in finally returns it to the pool,
    // so it must not be kept past this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final CataloguesBean _result;
      // Only the first row is mapped, so extra rows with the same bookId are ignored. When no row
      // matches, the method returns null rather than an empty bean.
      if(_cursor.moveToFirst()) {
        _result = fromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks each column up by name, so the cursor's column order does not matter. getColumnIndex
  // returns -1 for an absent column, and that field then keeps the value the CataloguesBean
  // constructor gave it.
  public final CataloguesBean fromCursor(Cursor _cursor) {
    final CataloguesBean _result = new CataloguesBean();
    final int _cursorIndexOfBookId = _cursor.getColumnIndex("bookId");
    final int _cursorIndexOfChapter = _cursor.getColumnIndex("chapter");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfIsFree = _cursor.getColumnIndex("isFree");
    final int _cursorIndexOfIsChecked = _cursor.getColumnIndex("isChecked");
    final int _cursorIndexOfIsFreeChapter = _cursor.getColumnIndex("isFreeChapter");
    final int _cursorIndexOfNeedBonus = _cursor.getColumnIndex("needBonus");
    final int _cursorIndexOfNeedCoin = _cursor.getColumnIndex("needCoin");
    final int _cursorIndexOfNeedPassCard = _cursor.getColumnIndex("needPassCard");
    final int _cursorIndexOfUnlockType = _cursor.getColumnIndex("unlockType");
    final int _cursorIndexOfPreviewContent = _cursor.getColumnIndex("previewContent");
    if (_cursorIndexOfBookId != -1) {
      _result.bookId = _cursor.getInt(_cursorIndexOfBookId);
    }
    if (_cursorIndexOfChapter != -1) {
      _result.chapter = _cursor.getInt(_cursorIndexOfChapter);
    }
    if (_cursorIndexOfName != -1) {
      _result.name = _cursor.getString(_cursorIndexOfName);
    }
    // Any non-zero stored value maps to true: 1 and 2 both give true, and 0 gives false.
    if (_cursorIndexOfIsFree != -1) {
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsFree);
      _result.setFree(_tmp != 0);
    }
    if (_cursorIndexOfIsChecked != -1) {
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
      _result.setChecked(_tmp_1 != 0);
    }
    if (_cursorIndexOfIsFreeChapter != -1) {
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfIsFreeChapter);
      _result.setFreeChapter(_tmp_2 != 0);
    }
    if (_cursorIndexOfNeedBonus != -1) {
      _result.setNeedBonus(_cursor.getInt(_cursorIndexOfNeedBonus));
    }
    if (_cursorIndexOfNeedCoin != -1) {
      _result.setNeedCoin(_cursor.getInt(_cursorIndexOfNeedCoin));
    }
    if (_cursorIndexOfNeedPassCard != -1) {
      _result.setNeedPassCard(_cursor.getInt(_cursorIndexOfNeedPassCard));
    }
    if (_cursorIndexOfUnlockType != -1) {
      _result.setUnlockType(_cursor.getInt(_cursorIndexOfUnlockType));
    }
    if (_cursorIndexOfPreviewContent != -1) {
      _result.setPreviewContent(_cursor.getString(_cursorIndexOfPreviewContent));
    }
    return _result;
  }
}
