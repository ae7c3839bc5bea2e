/*
 * Feeds limited-time-free books into a banner built on the zhpan bannerview library, which asks
 * createViewHolder for a page and then calls onBind, which passes the data item to
 * FreeLimitViewHolder.bind. Each page shows a rounded cover, name, intro and a count-down to the
 * end of the free period, and its read-now button opens ReadBookActivity for that book.
 */
package app.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.discover.widget.FreeLimitCountDownView;
import com.teltavik.manga.page.novel.ReadBookActivity;

import app.image.ImageLoader;
import com.blankj.utilcode.util.TimeUtils;
import com.zhpan.bannerview.BaseViewHolder;

public class FreeLimitAdapter extends com.zhpan.bannerview.BaseBannerAdapter<DiscoverModel.Items.InnerItems, FreeLimitAdapter.FreeLimitViewHolder> {

    @Override
    public FreeLimitViewHolder createViewHolder(ViewGroup parent, View itemView, int position) {
        // The layout comes from getLayoutId, so changing that one method changes what every page
        // inflates.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(position), parent, false);
        return new FreeLimitViewHolder(rootView);
    }

    @Override
    public void onBind(FreeLimitViewHolder holder, DiscoverModel.Items.InnerItems data, int position, int realPosition) {
        holder.bind(data, position, realPosition);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_free_limit;
    }

    public static final class FreeLimitViewHolder extends BaseViewHolder<DiscoverModel.Items.InnerItems> {

        public final ImageView coverView;
        public final FreeLimitCountDownView countDownView;
        public final TextView nameView;
        public final TextView introView;
        public final Button readNowButton;

        public FreeLimitViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            countDownView = itemView.findViewById(R.id.view_free_limit_count_down);
            nameView = itemView.findViewById(R.id.tv_book_name);
            introView = itemView.findViewById(R.id.tv_intro);
            readNowButton = itemView.findViewById(R.id.btn_read_now);
        }

        private void onReadNowClick(DiscoverModel.Items.InnerItems innerItems, View v) {
            // Opens the reader with the book's id and 1 as the last argument, using the button's
            // context.
            ReadBookActivity.start(readNowButton.getContext(), innerItems.getBookId(), 1);
        }

        /**
         * Runs on every bind, so the count-down is reset from the current clock each time a page
         * is rebound.
         */
        public void bind(final DiscoverModel.Items.InnerItems data, int position, int realPosition) {
            ImageLoader.loadRoundImage(coverView.getContext(), coverView, data.getCover(), 12);
            nameView.setText(data.getBookName());
            introView.setText(data.getIntro());
            // Expiry is given in seconds; the count-down works in milliseconds.
            long expireTimestamp = (data.getFreeExpireAt() != null ? data.getFreeExpireAt() : 0L) * 1000L;
            long currentTimestamp = TimeUtils.getNowMills();
            // A missing expiry counts as 0, so the value passed is just minus TimeUtils.getNowMills(). Example: an
            // expiry of 1,000 s gives 1,000,000; with TimeUtils.getNowMills() at 940,000 the view gets 60,000. An
            // expiry already past gives a negative value.
            countDownView.setTime(expireTimestamp - currentTimestamp);
            // Set again on each bind because the banner reuses holders and the lambda must capture
            // this page's data.
            readNowButton.setOnClickListener((v) -> onReadNowClick(data, v));
        }
    }
}
