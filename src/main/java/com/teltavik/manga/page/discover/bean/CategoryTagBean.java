/*
 * Holds one category tag's id, name, cover and type behind getters, and carries it between
 * components as a Parcel.
 */
package com.teltavik.manga.page.discover.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A category tag. It is Parcelable for getParcelableArrayListExtra and Serializable because
 * ClassifyTagActivity puts the list with putSerializable.
 */
public class CategoryTagBean implements Parcelable, Serializable {

    /**
     * Within this class, these fields are set only by the Creator below.
     */
    private int cid;
    private String name;
    private String cover;
    private int type;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the four fields in exactly the order writeToParcel writes them: int, string, string,
     * int. Changing one side without the other shifts every later field.
     */
    public static final Creator<CategoryTagBean> CREATOR = new Creator<CategoryTagBean>() {
        @Override
        public CategoryTagBean createFromParcel(Parcel in) {
            CategoryTagBean bean = new CategoryTagBean();
            bean.cid = in.readInt();
            bean.name = in.readString();
            bean.cover = in.readString();
            bean.type = in.readInt();
            return bean;
        }

        @Override
        public CategoryTagBean[] newArray(int size) {
            return new CategoryTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cid);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeInt(type);
    }
}
