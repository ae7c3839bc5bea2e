/*
 * The body has setters only. It carries a book id as a string, or a list of entries that each name
 * a libraryId.
 */
package com.teltavik.manga.page.novel.bean;

import java.util.List;

/**
 * Request body that removes books from the shelf, by book id or by shelf entry.
 */
public class RemoveBean {

    private String bookId;
    private List<DelVOsBean> delVOs;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setDelVOs(List<DelVOsBean> delVOs) {
        this.delVOs = delVOs;
    }

    public static class DelVOsBean {

        /**
         * Integer rather than int, so an entry can leave the id null.
         */
        private Integer libraryId;

        public void setLibraryId(Integer libraryId) {
            this.libraryId = libraryId;
        }
    }
}
