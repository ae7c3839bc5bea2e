/*
 * Read-only holder of an uploaded file's full path, exposed by its getter.
 */
package com.teltavik.manga.page.h5.bean;

/**
 * Result of an image upload.
 */
public class FilePathBean {

    private String fullPath;

    public String getFullPath() {
        return fullPath;
    }
}
