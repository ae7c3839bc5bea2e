/* Stand-in for PictureSelector 2.x's LocalMedia (JitPack-only, not served here): one picked image:
   where it came from, the app-readable copy and, when cropped, the cropped file. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String realPath;
    private String cutPath;
    private String mimeType;

    public LocalMedia(String path, String realPath, String mimeType) {
        this.path = path;
        this.realPath = realPath;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }
}
