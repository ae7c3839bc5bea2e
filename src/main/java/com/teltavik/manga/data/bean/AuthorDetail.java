/*
 * Holds an author's profile (id, name, avatar, description, like state and counts) together with
 * that author's books, each a nested BookInfoVOS. Accessors follow Kotlin property rules: string
 * setters reject null, and the book list must be set before it is read. Both types implement
 * ViewBean.
 */
package com.teltavik.manga.data.bean;

import com.teltavik.manga.base.beans.ViewBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AuthorDetail implements ViewBean {
    private int authorId;
    private boolean liked;
    private int likes;
    private int stories;
    private int totalReader;
    /**
     * String fields start as empty strings, so their getters return "" rather than null until a
     * setter runs.
     */
    private String authorName = "";
    private String avatar = "";
    private String desc = "";
    /**
     * Public and null until setBookInfoVOS runs or it is assigned directly; getBookInfoVOS throws
     * while it is null.
     */
    public List<BookInfoVOS> bookInfoVOS;

    public final int getAuthorId() {
        return this.authorId;
    }

    public final void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final void setAuthorName(String authorName) {
        // Rejects null with an exception, keeping the field non-null as the empty-string default
        // was.
        Intrinsics.checkNotNullParameter(authorName, "<set-?>");
        this.authorName = authorName;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String avatar) {
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        this.avatar = avatar;
    }

    public final int getLikes() {
        return this.likes;
    }

    public final void setLikes(int likes) {
        this.likes = likes;
    }

    public final int getStories() {
        return this.stories;
    }

    public final void setStories(int stories) {
        this.stories = stories;
    }

    public final int getTotalReader() {
        return this.totalReader;
    }

    public final void setTotalReader(int totalReader) {
        this.totalReader = totalReader;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    public final List<BookInfoVOS> getBookInfoVOS() {
        List<BookInfoVOS> list = this.bookInfoVOS;
        if (list != null) {
            return list;
        }
        // Throws Kotlin's UninitializedPropertyAccessException naming the field, so the return
        // null after it is not reached and callers get no null from this getter.
        Intrinsics.throwUninitializedPropertyAccessException("bookInfoVOS");
        return null;
    }

    public final void setBookInfoVOS(List<BookInfoVOS> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.bookInfoVOS = list;
    }

    /**
     * One book in the author's list, exposing only getters: the strings start empty, bookId and
     * state start at 0, and types starts as an empty mutable ArrayList.
     */
    public static final class BookInfoVOS implements ViewBean {
        private final String authorAvatar = "";
        private final String authorName = "";
        private int bookId;
        private final String bookName = "";
        private final String cover = "";
        private final String intro = "";
        private final String score = "";
        private int state;
        private final String stateName = "";
        /**
         * getTypes returns this same list instance, so a change one caller makes to it is seen by
         * every later caller.
         */
        private final List<String> types = new ArrayList();

        public final int getBookId() {
            return this.bookId;
        }

        public final String getAuthorName() {
            return this.authorName;
        }

        public final String getAuthorAvatar() {
            return this.authorAvatar;
        }

        public final String getCover() {
            return this.cover;
        }

        public final String getIntro() {
            return this.intro;
        }

        public final String getScore() {
            return this.score;
        }

        public final int getState() {
            return this.state;
        }

        public final String getStateName() {
            return this.stateName;
        }

        public final List<String> getTypes() {
            return this.types;
        }

        public final String getBookName() {
            return this.bookName;
        }
    }
}
