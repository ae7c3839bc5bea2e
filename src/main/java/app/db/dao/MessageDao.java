package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.List;

@Dao
public interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<MessageBean> noticeEntities);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int insert(MessageBean message);

    @Query("UPDATE message_bean SET hasRead = :read WHERE messageType = :type")
    int updateReadByType(int type, boolean read);

    @Query("SELECT count(*) FROM message_bean WHERE messageType IN (:types) And hasRead = :read")
    int countUnread(List<Integer> types, boolean read);

    /**
     * 获取某个分类下的最新一条消息。
     */
    @Query("SELECT * FROM message_bean WHERE messageType = :type ORDER BY notifyTime DESC LIMIT 1")
    MessageBean getLatestByType(int type);

    /**
     * 删除指定消息（支持批量）。
     */
    @Query("DELETE FROM message_bean WHERE id IN (:ids)")
    void deleteByIds(List<Integer> ids);

    /**
     * 分页读取指定分类消息，按时间倒序。
     */
    @Query("SELECT * FROM message_bean WHERE messageType = :type ORDER BY notifyTime DESC LIMIT :limit OFFSET :offset")
    List<MessageBean> getPage(int type, int limit, int offset);
}
