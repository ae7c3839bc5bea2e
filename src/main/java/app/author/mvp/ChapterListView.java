/*
 * Receives one page of a work's chapters with a flag telling whether more pages follow.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.WorkChapter;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface ChapterListView extends ErrorViewHost<RegisterView> {
    // 作品章节列表
    void onChapterList(List<WorkChapter.Item> list, boolean hasMore);
}
