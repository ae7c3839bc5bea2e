/*
 * Declares Room access to the chapter table: a list insert that returns row ids, count, which
 * deletes every row and returns how many were removed, and getAll.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.teltavik.manga.base.db.beans.ChapterDownLoadBean;

import java.util.List;

@Dao
public interface ChapterDao {

    @Insert
    long[] insert(List<ChapterDownLoadBean> chapter);

    @Query("DELETE FROM chapter")
    int count();


    @Query("SELECT * FROM chapter")
    List<ChapterDownLoadBean> getAll();
}
