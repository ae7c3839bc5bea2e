/*
 * Holds one page of chapters, a count plus a list of items, with getters only, together with six
 * int state constants numbered 0 to 5. WorkChapter has no setters or constructor with arguments,
 * so count and list keep their defaults (0 and null) unless filled by something outside these
 * methods.
 */
package com.teltavik.manga.page.newauthor.bean;

import java.util.List;

public class WorkChapter {

    // 添加中
    public static final int ADDED = 0;
    // 审核中
    public static final int UNDER_REVIEW = 1;
    // 审核失败
    public static final int FAIL_REVIEW = 2;
    // 审核成功
    public static final int SUCCESS_REVIEW = 3;
    // 草稿箱
    public static final int DRAFTS = 4;
    // 回收站
    public static final int RECYCLE = 5;


    /**
     * Stored separately from list, so it need not equal list.size().
     */
    private int count;
    /**
     * Null until assigned; callers must check it before iterating.
     */
    private List<Item> list;

    public int getCount() {
        return count;
    }

    public List<Item> getList() {
        return list;
    }


    /**
     * One chapter entry; every field is fixed by the constructor and exposed read-only.
     */
    public static class Item {
        private int id;
        private int chapterIndex;
        private String content;
        private int num;
        private String rejectRemark;
        /**
         * A plain int; nothing here limits it to the constants 0 to 5 declared above.
         */
        private int state;
        private String title;
        private long updateAt;

        public Item(int id, int chapterIndex, String content, int num, String rejectRemark, int state, String title, long updateAt) {
            this.id = id;
            this.chapterIndex = chapterIndex;
            this.content = content;
            this.num = num;
            this.rejectRemark = rejectRemark;
            this.state = state;
            this.title = title;
            this.updateAt = updateAt;
        }

        public int getChapterIndex() {
            return chapterIndex;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getRejectRemark() {
            return rejectRemark;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateAt() {
            return updateAt;
        }
    }
}
