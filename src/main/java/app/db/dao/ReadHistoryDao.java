/*
 * Declares Room access to the history table: replacing inserts that return row ids, a lookup by
 * bookId, and deleteAll, which returns the number of rows deleted.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teltavik.manga.base.db.beans.ReadHistoryBean;

@Dao
public interface ReadHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(ReadHistoryBean... bean);

    @Query("SELECT * FROM history WHERE bookId=:id")
    ReadHistoryBean findByBookId(int id);

    @Query("DELETE FROM history")
    int deleteAll();
}
