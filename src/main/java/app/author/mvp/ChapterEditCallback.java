/*
 * Delivers chapter edit results: the loaded chapter item, its word count, and success of an edit
 * or deletion.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.WorkChapter;

import app.mvp.ErrorViewHost;

/**
 * 回调层
 */
public interface ChapterEditCallback extends ErrorViewHost<ChapterEditView> {
    void onShowChapterContent(WorkChapter.Item item);

    void onShowWords(int words);

    void chapterEditSuccess();

    void deleteChapterSuccess();
}
