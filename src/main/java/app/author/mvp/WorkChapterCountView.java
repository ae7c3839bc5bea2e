/*
 * Work screen results: details of one work, its chapter counts, and confirmation that a deletion
 * succeeded.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.AuthorWorks;
import com.teltavik.manga.page.newauthor.bean.WorkChapterCount;

import app.mvp.ErrorViewHost;

public interface WorkChapterCountView extends ErrorViewHost<RegisterView> {
    void onWorkDetails(AuthorWorks.Item works);

    void onChapterCount(WorkChapterCount workChapterCount);

    void onDeleteSuccess();
}
