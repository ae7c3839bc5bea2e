/*
 * Read-only data for fetching one chapter file: chapter number, name, url, unzipCode with its
 * encryptVersion, and a crc held as a long.
 */
package com.teltavik.manga.page.novel.bean;

/**
 * Download data of one encrypted chapter file. encryptVersion 1 selects the V1 key for unzipCode.
 */
public class ZipUrlBean {

    private int chapter;
    private String name;
    private String url;
    private String unzipCode;
    private long crc;
    private int encryptVersion;

    public int getChapter() {
        return chapter;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getUnzipCode() {
        return unzipCode;
    }

    public long getCrc() {
        return crc;
    }

    public int getEncryptVersion() {
        return encryptVersion;
    }
}
