/*
 * Chapter editor actions: title, content and save take work and chapter ids; deletion takes a
 * chapter id only.
 */
package app.author.mvp;

import app.mvp.DisposableView;

/**
 * 展示层
 */
public interface ChapterEditView extends DisposableView {
    void updateTitle(String workId, String chapterId);

    void updateContent(String workId, String chapterId);

    void saveChapter(String workId, String chapterId);

    void publishChapter();

    void previewChapter();

    void deleteChapter(String chapterId);
}
