/*
 * Describes one cover template by id, serial number, picture URL and a selected flag, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel, readFromParcel and the
 * Parcel constructor all use the order id, picUrl, serialNum, selected, and that order must stay
 * identical across the three.
 */
package com.teltavik.manga.page.newauthor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 封面模板
 */

public class CoverTempInfo implements Parcelable{
    private boolean selected;
    private int id;
    private int serialNum;

    private String picUrl;

    public CoverTempInfo() {}

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(picUrl);
        dest.writeInt(serialNum);
        // selected is written as a byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
    /**
     * Refills an existing instance from a parcel; CREATOR does not use it, because it always
     * builds a new instance through the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        id = source.readInt();
        picUrl = source.readString();
        serialNum = source.readInt();
        selected = source.readByte() != 0;
    }

    public CoverTempInfo(Parcel in) {
        this.id = in.readInt();
        picUrl = in.readString();
        serialNum = in.readInt();
        selected = in.readByte() != 0;
    }
    /**
     * Android looks up this static field to rebuild instances; createFromParcel delegates to
     * CoverTempInfo(Parcel).
     */
    public static final Creator<CoverTempInfo> CREATOR = new Creator<CoverTempInfo>() {
        @Override
        public CoverTempInfo createFromParcel(Parcel source) {
            return new CoverTempInfo(source);
        }

        @Override
        public CoverTempInfo[] newArray(int size) {
            return new CoverTempInfo[size];
        }
    };
}
