/*
 * Binds writing competitions to cards that show the event name, a start-to-end date range, a
 * poster image loaded through Glide behind a default banner placeholder, and a status badge picked
 * from the item's status code.
 */
package app.author.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.WritingCompetition;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CompetitionAdapter extends BaseQuickAdapter<WritingCompetition, BaseViewHolder> {

    public CompetitionAdapter() {
        super(com.teltavik.manga.R.layout.item_author_discover);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, WritingCompetition item) {

        // Views are fetched on every bind, because the holder caches nothing beyond what the base
        // view holder stores.
        ImageView cover = viewHolder.getView(com.teltavik.manga.R.id.iv_cover);
        ImageView state = viewHolder.getView(R.id.iv_competition_state);
        TextView title = viewHolder.getView(com.teltavik.manga.R.id.tv_competition_name);
        TextView duration = viewHolder.getView(com.teltavik.manga.R.id.tv_time);

        title.setText(item.getActivityName());
        // Both times are treated as epoch milliseconds and printed with the yyyy.MM.dd pattern,
        // joined by a dash with a space on each side.
        duration.setText(String.format("%s - %s", TimeUtils.millis2String(item.getStartTime(), "yyyy.MM.dd"), TimeUtils.millis2String(item.getEndTime(), "yyyy.MM.dd")));
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(cover).load(item.getBigPostImg()).placeholder(com.teltavik.manga.R.drawable.bg_banner_default)).into(cover);
        // Status 0 shows the coming-soon badge, 1 the ongoing badge and 2 the ended badge. Other
        // codes leave the badge image unchanged.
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
