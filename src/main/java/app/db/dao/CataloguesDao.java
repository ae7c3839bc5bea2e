/*
 * Declares Room access to catalogues_bean: a varargs insert that replaces any row it clashes with
 * on a key and returns row ids, and a lookup by bookId.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teltavik.manga.page.novel.bean.CataloguesBean;

@Dao
public interface CataloguesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(CataloguesBean... cataloguesBeans);

    @Query("SELECT * FROM catalogues_bean WHERE bookId=:bookId")
    CataloguesBean findByBookId(int bookId);

}
