package app.author.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.WritingCompetition;

import e.d.a.a.d0;
import e.g.a.a.a.b_2;

/**
 * Competition cards show a cover, name, date range and status badge.
 */
public class CompetitionAdapter extends b_2<WritingCompetition, BaseViewHolder> {

    public CompetitionAdapter() {
        super(com.teltavik.manga.R.layout.item_author_discover);
    }

    @Override
    public void n(BaseViewHolder viewHolder, WritingCompetition item) {

        ImageView cover = viewHolder.getView(com.teltavik.manga.R.id.iv_cover);
        ImageView state = viewHolder.getView(R.id.iv_competition_state);
        TextView title = viewHolder.getView(com.teltavik.manga.R.id.tv_competition_name);
        TextView duration = viewHolder.getView(com.teltavik.manga.R.id.tv_time);

        title.setText(item.getActivityName());
        // Both ends are formatted as yyyy.MM.dd and joined by " - ".
        duration.setText(String.format("%s - %s", d0.e(item.getStartTime(), "yyyy.MM.dd"), d0.e(item.getEndTime(), "yyyy.MM.dd")));
        ((e.e.a.f_2) e.e.a.b_2.v(cover).u(item.getBigPostImg()).X(com.teltavik.manga.R.drawable.bg_banner_default)).C0(cover);
        // Status 0 is coming soon, 1 is ongoing and 2 is ended. Other values keep the badge a
        // reused row already had.
        switch (item.getStatus()) {
            case 0:
                state.setImageResource(com.teltavik.manga.R.drawable.icon_event_coming_soon);
                break;
            case 1:
                state.setImageResource(com.teltavik.manga.R.drawable.icon_event_ongoing);
                break;
            case 2:
                state.setImageResource(com.teltavik.manga.R.drawable.icon_event_ended);
                break;
        }
    }
}
