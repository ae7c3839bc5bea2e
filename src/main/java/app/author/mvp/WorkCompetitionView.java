/*
 * Competition screen hook called when there is no data to show.
 */
package app.author.mvp;

import app.mvp.DisposableView;

public interface WorkCompetitionView extends DisposableView {
    // 无数据
    void onNoData();
}
