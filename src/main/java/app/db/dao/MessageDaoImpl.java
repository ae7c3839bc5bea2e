/*
 * Implements MessageDao for the message_bean table, which holds notifications keyed by id and
 * grouped by messageType. Writes use adapters and shared statements built in the constructor, and
 * each write runs in its own transaction. Reads bind arguments to pooled queries and map rows with
 * fromCursor. Queries that take a list build their SQL at call time, with one placeholder per
 * element.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
  public final RoomDatabase __db;

  // Used only by insertAll. Its OR REPLACE clause means a message whose id already exists
  // overwrites the old row.
  public final EntityInsertionAdapter<MessageBean> __insertionAdapterOfMessageBean;

  // Used by insert: it rewrites all nine columns of the row whose id matches the bean.
  public final EntityDeletionOrUpdateAdapter<MessageBean> __updateAdapterOfMessageBean;

  public final SharedSQLiteStatement __preparedStmtOfUpdateReadByType;

  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageBean = new EntityInsertionAdapter<MessageBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes bind indices 1 to 9, and getPushMessageType is stored in the
        // messageType column.
        return "INSERT OR REPLACE INTO `message_bean`(`id`,`notifyTitle`,`notifyContent`,`notifyTime`,`link`,`cover`,`messageType`,`hasRead`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getNotifyTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotifyTitle());
        }
        if (value.getNotifyContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotifyContent());
        }
        stmt.bindLong(4, value.getNotifyTime());
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        stmt.bindLong(7, value.getPushMessageType());
        final int _tmp;
        _tmp = value.isHasRead() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__updateAdapterOfMessageBean = new EntityDeletionOrUpdateAdapter<MessageBean>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. Index 1 sets it and index 10 selects the row, both from the same
        // bean, so an update never moves a message to another id.
        return "UPDATE OR REPLACE `message_bean` SET `id` = ?,`notifyTitle` = ?,`notifyContent` = ?,`notifyTime` = ?,`link` = ?,`cover` = ?,`messageType` = ?,`hasRead` = ?,`isSelected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getNotifyTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotifyTitle());
        }
        if (value.getNotifyContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotifyContent());
        }
        stmt.bindLong(4, value.getNotifyTime());
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        stmt.bindLong(7, value.getPushMessageType());
        final int _tmp;
        _tmp = value.isHasRead() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfUpdateReadByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every message of one type as read or unread in a single statement; the first
        // placeholder is the flag and the second is the type.
        final String _query = "UPDATE message_bean SET hasRead = ? WHERE messageType = ?";
        return _query;
      }
    };
    // The two delete statements are built but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_bean WHERE id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_bean WHERE messageType = ?";
        return _query;
      }
    };
  }

  @Override
  public int insert(MessageBean message) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle updates the row with the bean's id and returns the number of rows that matched, 0
      // when none did. No row is created here; new messages are added through insertAll.
      _total +=__updateAdapterOfMessageBean.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateReadByType(int type, boolean read) {
    // The release sits in finally after the transaction ends, so the shared statement is returned
    // even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // read is stored as 1 or 0, matching how the adapters write hasRead.
      _tmp = read ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      // Returns how many messages of that type matched, including those that already had the
      // requested flag.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadByType.release(_stmt);
    }
  }

  @Override
  public long[] insertAll(List<MessageBean> noticeEntities) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure part way through rolls back every row
      // from this call. The ids come back in list order.
      long[] _result = __insertionAdapterOfMessageBean.insertAndReturnIdsArray(noticeEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countUnread(List<Integer> types, boolean read) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: types [1, 3] with read false builds IN (?,?) And hasRead = ? with three arguments:
    // 1 at index 1, 3 at index 2, and 0 at index 3.
    _stringBuilder.append("SELECT count(*) FROM message_bean WHERE messageType IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") And hasRead = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The read flag always takes the last index, one past the list elements.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : types) {
      // A null element is bound as SQL NULL. It uses a slot but matches no row, because NULL never
      // equals a value in an IN test.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = read ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) yields a single row; the 0 branch covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageBean getLatestByType(int type) {
    // Sorting by notifyTime descending with LIMIT 1 picks the newest message of the type. The
    // result is null when the type has no messages, and messages with equal notifyTime come back
    // in no fixed order.
    final String _sql = "SELECT * FROM message_bean WHERE messageType = ? ORDER BY notifyTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final MessageBean _result;
      if(_cursor.moveToFirst()) {
        _result = fromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByIds(List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM message_bean WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL depends on the list size, so it is compiled on each call rather than kept as a
    // shared statement. Binding happens before the transaction opens, and only the execution runs
    // inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded, and ids with no row are skipped without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageBean> getPage(int type, int limit, int offset) {
    // Returns one page, newest first. For example, limit 20 and offset 40 return the 41st to 60th
    // messages of the type by notifyTime. An offset past the end gives an empty list.
    final String _sql = "SELECT * FROM message_bean WHERE messageType = ? ORDER BY notifyTime DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageBean _item;
        _item = fromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps one cursor row to a new MessageBean by column name; a column absent from the cursor
  // (index -1) leaves that property at its constructor default. The messageType column goes to
  // setPushMessageType.
  public final MessageBean fromCursor(Cursor _cursor) {
    final MessageBean _result = new MessageBean();
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfNotifyTitle = _cursor.getColumnIndex("notifyTitle");
    final int _cursorIndexOfNotifyContent = _cursor.getColumnIndex("notifyContent");
    final int _cursorIndexOfNotifyTime = _cursor.getColumnIndex("notifyTime");
    final int _cursorIndexOfLink = _cursor.getColumnIndex("link");
    final int _cursorIndexOfCover = _cursor.getColumnIndex("cover");
    final int _cursorIndexOfPushMessageType = _cursor.getColumnIndex("messageType");
    final int _cursorIndexOfHasRead = _cursor.getColumnIndex("hasRead");
    final int _cursorIndexOfSelected = _cursor.getColumnIndex("isSelected");
    if (_cursorIndexOfId != -1) {
      _result.setId(_cursor.getInt(_cursorIndexOfId));
    }
    if (_cursorIndexOfNotifyTitle != -1) {
      _result.setNotifyTitle(_cursor.getString(_cursorIndexOfNotifyTitle));
    }
    if (_cursorIndexOfNotifyContent != -1) {
      _result.setNotifyContent(_cursor.getString(_cursorIndexOfNotifyContent));
    }
    if (_cursorIndexOfNotifyTime != -1) {
      _result.setNotifyTime(_cursor.getLong(_cursorIndexOfNotifyTime));
    }
    if (_cursorIndexOfLink != -1) {
      _result.setLink(_cursor.getString(_cursorIndexOfLink));
    }
    if (_cursorIndexOfCover != -1) {
      _result.setCover(_cursor.getString(_cursorIndexOfCover));
    }
    if (_cursorIndexOfPushMessageType != -1) {
      _result.setPushMessageType(_cursor.getInt(_cursorIndexOfPushMessageType));
    }
    // hasRead and isSelected read back as true for any non-zero value.
    if (_cursorIndexOfHasRead != -1) {
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfHasRead);
      _result.setHasRead(_tmp != 0);
    }
    if (_cursorIndexOfSelected != -1) {
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
      _result.setSelected(_tmp_1 != 0);
    }
    return _result;
  }
}
