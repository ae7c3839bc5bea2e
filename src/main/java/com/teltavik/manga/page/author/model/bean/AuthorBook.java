/*
 * Models a page of the author's books and carries one book between screens as a Parcel.
 * ItemsBean's fields are private and read through getters. Its writeToParcel and CREATOR must
 * agree on field order, and both handle a missing genre and missing tags.
 */
package com.teltavik.manga.page.author.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One page of the author's own books.
 */
public class AuthorBook {

    /**
     * Has no default list, so getItems returns null until items is filled.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One book. Parcelable, because it is handed to CreateBookActivity as an intent extra and kept
     * in its saved state.
     */
    public static class ItemsBean implements Parcelable {

        private int bookId;
        private String bookName;
        private String cover;
        private String intro;
        private String stateName;
        private List<BookTagBean> tags;
        /**
         * The genre; null when the book has none.
         */
        private BookGenresBean type;
        private int wordSize;

        public int getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getCover() {
            return cover;
        }

        public String getIntro() {
            return intro;
        }

        public String getStateName() {
            return stateName;
        }

        public List<BookTagBean> getTags() {
            // Returns the bean's own list, not a copy.
            return tags;
        }

        public BookGenresBean getType() {
            return type;
        }

        public int getWordSize() {
            return wordSize;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                ItemsBean bean = new ItemsBean();
                bean.bookId = in.readInt();
                bean.bookName = in.readString();
                bean.cover = in.readString();
                bean.intro = in.readString();
                bean.stateName = in.readString();
                // Parcel writes a null list as a length of -1 and reads it back as null, so a book
                // without tags still has null tags after the trip.
                bean.tags = in.createTypedArrayList(BookTagBean.CREATOR);
                // The 1 or 0 written before the genre says whether categoryId and categoryName
                // follow. A book with categoryId 5 writes 1, 5 and the name, while a book without
                // a genre writes only 0 and gets null back.
                if (in.readInt() == 1) {
                    bean.type = new BookGenresBean();
                    bean.type.categoryId = in.readInt();
                    bean.type.categoryName = in.readString();
                }
                bean.wordSize = in.readInt();
                return bean;
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match createFromParcel exactly: bookId, bookName, cover, intro,
            // stateName, tags, the genre block, wordSize. A field added to only one side would
            // shift every value after it.
            dest.writeInt(bookId);
            dest.writeString(bookName);
            dest.writeString(cover);
            dest.writeString(intro);
            dest.writeString(stateName);
            dest.writeTypedList(tags);
            if (type == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                dest.writeInt(type.categoryId);
                dest.writeString(type.categoryName);
            }
            dest.writeInt(wordSize);
        }
    }
}
