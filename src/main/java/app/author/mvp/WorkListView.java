/*
 * Receives one page of the author's works plus a flag telling whether more pages exist.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.AuthorWorks;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface WorkListView extends ErrorViewHost<LoadingView> {
    // 作者作品列表
    void onWorkList(List<AuthorWorks.Item> list, boolean hasMore);
}
