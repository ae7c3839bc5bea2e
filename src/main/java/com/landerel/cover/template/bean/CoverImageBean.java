/*
 * Holds one cover image entry (order, title, image URL, page index, selection flag) and makes it
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.landerel.cover.template.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoverImageBean implements Parcelable {
    public int sortOrder;
    public String title;
    public String imageUrl;
    public int pageIndex;
    public boolean selected;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly; adding or
        // reordering a field on one side only corrupts every field read after it.
        dest.writeInt(this.sortOrder);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.pageIndex);
        // The flag is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public CoverImageBean() {
    }

    public CoverImageBean(Parcel in) {
        this.sortOrder = in.readInt();
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.pageIndex = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CoverImageBean> CREATOR = new Parcelable.Creator<CoverImageBean>() {
        @Override
        public CoverImageBean createFromParcel(Parcel source) {
            return new CoverImageBean(source);
        }

        @Override
        public CoverImageBean[] newArray(int size) {
            return new CoverImageBean[size];
        }
    };
}
