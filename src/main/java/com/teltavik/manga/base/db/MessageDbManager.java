/*
 * Gives the rest of the app one access point to the stored messages: a lazily created singleton
 * that forwards each call to the MessageDao of the shared NovelChapterDatabase. It turns the DAO's
 * row ids or counts into the results callers use. It keeps no state beyond the instance, so every
 * call goes to the DAO afresh, and the database is opened by the first call that needs it.
 */
package com.teltavik.manga.base.db;

import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.List;

import app.db.dao.MessageDao;

/**
 * The push and inbox messages kept on the device (table message_bean), one place for the main
 * screen, the discover tab, the mine pages and the author inbox. Every call touches the database,
 * so callers run it off the main thread.
 */
public class MessageDbManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile MessageDbManager instance;

    private MessageDbManager() {
    }

    public static MessageDbManager getInstance() {
        if (instance == null) {
            synchronized (MessageDbManager.class) {
                if (instance == null) {
                    instance = new MessageDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fetched on every call rather than kept here, which leaves the DAO's lifetime to
     * NovelChapterDatabase.
     */
    private MessageDao messageDao() {
        return NovelChapterDatabase.getInstance().messageDao();
    }

    /**
     * Saves the messages; one with an id already stored replaces it.
     */
    public Boolean saveMessages(List<MessageBean> messages) {
        long[] ids = messageDao().insertAll(messages);
        // True when the DAO returned one row id per message; an empty list gives 0 ids for 0
        // messages, so it also gives true.
        return ids.length == messages.size();
    }

    /**
     * A page of one message type, newest first.
     */
    public List<MessageBean> queryMessages(int type, int limit, int offset) {
        return messageDao().getPage(type, limit, offset);
    }

    /**
     * The newest message of a type, or null when there is none.
     */
    public MessageBean queryLatest(int type) {
        return messageDao().getLatestByType(type);
    }

    /**
     * How many messages of these types have hasRead equal to read (false counts the unread ones).
     */
    public int countMessages(List<Integer> types, boolean read) {
        return messageDao().countUnread(types, read);
    }

    /**
     * Writes a changed message (read state, selection) over the stored one.
     */
    public int updateMessage(MessageBean message) {
        return messageDao().insert(message);
    }

    /**
     * Marks every message of a type read or unread.
     */
    public int updateReadStatus(int type, boolean read) {
        return messageDao().updateReadByType(type, read);
    }

    public Boolean deleteMessages(List<Integer> ids) {
        messageDao().deleteByIds(ids);
        return Boolean.TRUE;
    }
}
