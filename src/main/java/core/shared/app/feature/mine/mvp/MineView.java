/*
 * Receives the "My" page presenter's results: the unread badge count, the author flag and the
 * banners; it extends ErrorViewHost typed to MineBasePresenter.
 */
package core.shared.app.feature.mine.mvp;

import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the "My" page.
 */
public interface MineView extends ErrorViewHost<MineBasePresenter> {
    /**
     * count is the number of unread messages; zero or less hides the dot.
     */
    void showUnreadCount(int count);

    /**
     * Passes the author status the server reports for an author account.
     */
    void setAuthorPending(boolean isAuthor);

    void showBanners(List<DiscoverBannerBean> banners);
}
