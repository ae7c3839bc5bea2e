package app.reader.core.page.novel.chapter;

import app.reader.core.page.novel.typeset.TextLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One page of the reader. Its view type says what ChapterAdapter shows for it: TYPE_TEXT a page of
 * chapter text (the lines), TYPE_UNLOCK the unlock panel of a locked chapter (preview and prices),
 * TYPE_COPYRIGHT the copyright page before the first chapter. Pages are equal when they hold the same
 * place of the same chapter of the same book, so a locked chapter's panel matches its first page once
 * unlocked.
 */
public class ChapterItem {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_UNLOCK = 1;
    public static final int TYPE_COPYRIGHT = 2;

    /**
     * 1 while the chapter is locked, 0 otherwise.
     */
    public static final int STATUS_LOCKED = 1;

    public int bookId;
    public int chapter;
    public String chapterName;
    public int viewType;
    public int status;
    /**
     * The page's place in its chapter, from 0, and the chapter's page count.
     */
    public int pageIndex;
    public int pageCount = 1;
    public List<TextLine> lines = new ArrayList<>();
    public String previewContent;
    public int coinCost;
    public int bonusCost;

    public ChapterItem(int bookId, int chapter, String chapterName, int viewType) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.chapterName = chapterName;
        this.viewType = viewType;
    }

    public int getBookId() {
        return bookId;
    }

    /**
     * The chapter number, from 1.
     */
    public int getChapter() {
        return chapter;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getViewType() {
        return viewType;
    }

    public int getStatus() {
        return status;
    }

    public List<TextLine> getLines() {
        return lines;
    }

    public String getPreviewContent() {
        return previewContent;
    }

    public int getCoinCost() {
        return coinCost;
    }

    public int getBonusCost() {
        return bonusCost;
    }

    /**
     * How far into its chapter the page starts, 0 to below 1: page 3 of 10 gives 0.2.
     */
    public double getProgress() {
        return pageCount > 0 ? (double) pageIndex / pageCount : 0;
    }

    /**
     * The page of the chapter as "3/10"; empty for a locked chapter.
     */
    public String getProgressText() {
        if (viewType == TYPE_UNLOCK) {
            return "";
        }
        return String.format(Locale.US, "%d/%d", pageIndex + 1, pageCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChapterItem)) {
            return false;
        }
        ChapterItem other = (ChapterItem) o;
        return bookId == other.bookId && chapter == other.chapter && pageIndex == other.pageIndex;
    }

    @Override
    public int hashCode() {
        return (bookId * 31 + chapter) * 31 + pageIndex;
    }
}
