/*
 * Plain mutable value object implementing PageInfo. The constructor stores the title, page index
 * and page count, and each getter returns its public field unchanged.
 */
package app.reader.model;

public class PageEntry implements PageInfo {
    public String title;
    public int pageIndex;
    public int pageCount;

    public PageEntry(String title, int pageIndex, int pageCount) {
        super();
        this.title = title;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }
}
