/*
 * Read-only view of a page: its index, title and page count.
 */
package app.reader.model;

public interface PageInfo {

    int getPageIndex();

    String getTitle();

    int getPageCount();
}
