package app.reader.core.page.novel.chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's window of pages: the previous, the current and the next chapter around chapter
 * currentIndex of total. A chapter whose pages are not there yet is null (its getter gives an empty
 * list); the chapters beyond the book's ends are empty lists, which count as loaded. The adapter
 * shows previous, current and next pages in that order, so the current chapter starts at position
 * getPrevPageSize().
 */
public class ChapterLoadResult {

    public int currentIndex;
    public int total;
    public List<ChapterItem> prevPages;
    public List<ChapterItem> curPages;
    public List<ChapterItem> nextPages;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ChapterItem> getPrevPages() {
        return prevPages != null ? prevPages : new ArrayList<>();
    }

    public void setPrevPages(List<ChapterItem> prevPages) {
        this.prevPages = prevPages;
    }

    public List<ChapterItem> getCurPages() {
        return curPages != null ? curPages : new ArrayList<>();
    }

    public void setCurPages(List<ChapterItem> curPages) {
        this.curPages = curPages;
    }

    public List<ChapterItem> getNextPages() {
        return nextPages != null ? nextPages : new ArrayList<>();
    }

    public void setNextPages(List<ChapterItem> nextPages) {
        this.nextPages = nextPages;
    }

    public boolean isPrevLoaded() {
        return prevPages != null;
    }

    public boolean isNextLoaded() {
        return nextPages != null;
    }

    public int getPrevPageSize() {
        return prevPages != null ? prevPages.size() : 0;
    }

    public int getCurPageSize() {
        return curPages != null ? curPages.size() : 0;
    }

    /**
     * True once the current chapter has pages to show.
     */
    public boolean isValid() {
        return curPages != null && !curPages.isEmpty();
    }
}
