/*
 * Receives the list of writing competitions, as an error-view host over WorkCompetitionView.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.WritingCompetition;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface CompetitionListView extends ErrorViewHost<WorkCompetitionView> {
    // 作品比赛
    void onCompetitionList(List<WritingCompetition> list);
}
