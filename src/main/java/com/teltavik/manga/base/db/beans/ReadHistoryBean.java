/*
 * Carries one book's stored reading position (bookId, progress, percent) and, when it comes from
 * the server, the book's name and cover, which are never written to the table.
 */
package com.teltavik.manga.base.db.beans;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Reading progress of a book: the Room entity history and an entry of the server's read history.
 */
@Entity(tableName = "history")
public class ReadHistoryBean {

    /**
     * Room treats 0 here as unset and assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int bookId;
    private int progress;
    private double percent;
    /** The book's name and cover, sent with the server's read history only (not stored). */
    @Ignore
    private String bookName;
    @Ignore
    private String cover;

    public int getId() {
        return id;
    }

    public int getBookId() {
        return bookId;
    }

    public int getProgress() {
        return progress;
    }

    public double getPercent() {
        return percent;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Room writes the private stored fields through these setters and reads them through the
     * getters, so a new column needs both.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
