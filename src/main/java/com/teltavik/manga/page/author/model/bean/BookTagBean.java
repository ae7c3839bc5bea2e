/*
 * Carries a tag through a Parcel: writeToParcel and CREATOR handle tagId and then tagName, in that
 * order. The class keeps Object equality, so TagViewHelper removes a tag by identity.
 */
package com.teltavik.manga.page.author.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag of an author's book. Parcelable, because the tag list is handed to the tag picker as an
 * intent extra.
 */
public class BookTagBean implements Parcelable {

    /**
     * Boxed, so a tag may have no id; writeValue and readValue carry that null across the parcel,
     * which writeInt could not.
     */
    public Integer tagId;
    public String tagName;

    public static final Creator<BookTagBean> CREATOR = new Creator<BookTagBean>() {
        @Override
        public BookTagBean createFromParcel(Parcel in) {
            BookTagBean bean = new BookTagBean();
            bean.tagId = (Integer) in.readValue(Integer.class.getClassLoader());
            bean.tagName = in.readString();
            return bean;
        }

        @Override
        public BookTagBean[] newArray(int size) {
            return new BookTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tagId);
        dest.writeString(tagName);
    }
}
