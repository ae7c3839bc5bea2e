/*
 * Receives the genre tag list and the feedback result; its presenter type is GenresPresenter.
 */
package app.discover.contract2;

import com.teltavik.manga.page.genres.bean.GenresTagBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface GenresView extends ErrorViewHost<GenresPresenter> {

    void showGenres(List<GenresTagBean> list);

    void onFeedbackSuccess();
}
