/*
 * Represents a book tag with an id and a name, plus a selected flag for the UI. It is parcelable
 * so it can be passed between components.
 */
package com.teltavik.manga.page.newauthor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AuthorBookTag implements Parcelable {

    private Integer id;
    private String tagName;

    private boolean selected;

    public AuthorBookTag() {
    }

    public AuthorBookTag(Integer id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    /**
     * The parcel order is id, then tagName, then selected as one byte. id goes through
     * writeValue/readValue so that a null Integer survives the round trip.
     */
    public AuthorBookTag(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        tagName = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Equality and hashCode use only id and tagName and leave selected out. The same tag therefore
     * compares equal whether or not it is selected, and it is found in sets and lists either way.
     * Objects.equals treats two null ids as equal.
     */
    @Override public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AuthorBookTag)) return false;
        AuthorBookTag that = (AuthorBookTag) object;
        return Objects.equals(getId(), that.getId())
                && Objects.equals(getTagName(), that.getTagName());
    }

    public Integer getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    @Override public int hashCode() {
        return Objects.hash(getId(), getTagName());
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Uses the same read order as the Parcel constructor, to refill an existing instance.
     */
    public void readFromParcel(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        tagName = in.readString();
        selected = in.readByte() != 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(tagName);
        // selected is written as 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Creator<AuthorBookTag> CREATOR = new Creator<AuthorBookTag>() {
        @Override
        public AuthorBookTag createFromParcel(Parcel in) {
            return new AuthorBookTag(in);
        }

        @Override
        public AuthorBookTag[] newArray(int size) {
            return new AuthorBookTag[size];
        }
    };
}
