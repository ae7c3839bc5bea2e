/*
 * Describes one row of the chapter table, whose public fields Room reads and writes directly.
 */
package com.teltavik.manga.base.db.beans;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A chapter download that was not finished; the Room entity chapter.
 */
@Entity(tableName = "chapter")
public class ChapterDownLoadBean {

    /**
     * A new row left at 0 gets its id from Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int bookId;
    public String url;
    public String unzipCode;
    public int chapter;
    public String name;
    public long crc;
    public int encryptVersion;
}
