/*
 * Binds one recommended or recently read book as a node row for view type 1. convert casts the
 * node to SecondRecommendBean and fills in the book name and a subtitle. For a recommendation the
 * subtitle is the genre list joined with spaces; otherwise it is the last-read chapter progress.
 * The read-now button opens the reader at the stored progress and logs a discover_click event.
 */
package app.recommend.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.ReadBookActivity;
import com.teltavik.manga.page.novel.bean.SecondRecommendBean;

import analytics.EventLogger;
import app.common.ListJoiner;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class RecommendRightDelegate extends BaseNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_item_recommend_right;
    }

    @Override
    public int getItemViewType() {
        // The node adapter sends items of view type 1 to this provider.
        return 1;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode item, int position) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        if (item == null) return;
        // Any node of this view type must be a SecondRecommendBean, or the cast throws
        // ClassCastException.
        SecondRecommendBean data = (SecondRecommendBean) item;
        AppCompatTextView tvName = helper.getView(R.id.tv_book_name);
        AppCompatTextView tvLastRead = helper.getView(R.id.tv_last_read);
        AppCompatTextView tvReadNow = helper.getView(R.id.tv_read_now);

        tvName.setText(data.getBookName());
        if (data.isRecommend()) {
            // A recommended book with null types leaves tvLastRead showing the text from whatever
            // row this view showed before.
            if (data.getTypes() != null) {
                tvLastRead.setText(ListJoiner.join(data.getTypes(), ' '));
            }
        } else {
            tvLastRead.setText("Last read: Chapters " + data.getProgress());
        }
        // The click handler captures this row's bean, so a recycled view always opens the book it
        // last showed.
        tvReadNow.setOnClickListener(v -> onContinueReadingClick(data, v));
    }

    private void onContinueReadingClick(SecondRecommendBean item, View view) {
        // The book opens at the saved progress, and only then is the click logged.
        ReadBookActivity.start(getContext(), item.getBookId(), item.getProgress());
        EventLogger.logEventWithFlag("discover_click", "ContinueReading");
    }
}
