/*
 * Supplies banner pages on the zhpan bannerview library, each showing only a rounded book cover.
 * The library calls createViewHolder and then onBind, which forwards to BannerViewHolder.bind; the
 * first page also shows a badge.
 */
package app.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import app.image.ImageLoader;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 新上架的推荐适配器
 */
public class NewRecommendBannerAdapter extends com.zhpan.bannerview.BaseBannerAdapter<DiscoverModel.Items.InnerItems, NewRecommendBannerAdapter.BannerViewHolder> {

    @Override
    public BannerViewHolder createViewHolder(ViewGroup parent, View itemView, int position) {
        // The layout comes from getLayoutId, so that one method decides what every page inflates.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(position), parent, false);
        return new NewRecommendBannerAdapter.BannerViewHolder(rootView);
    }

    @Override
    public void onBind(BannerViewHolder holder, DiscoverModel.Items.InnerItems data, int position, int realPosition) {
        holder.bind(data, position, realPosition);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_new_recommend_banner;
    }

    public static final class BannerViewHolder extends BaseViewHolder<DiscoverModel.Items.InnerItems> {

        public final ImageView coverView;
        public final ImageView firstBadgeView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            firstBadgeView = itemView.findViewById(R.id.iv_new_recommend_first);
        }

        public void bind(final DiscoverModel.Items.InnerItems data, int position, int realPosition) {
            ImageLoader.loadRoundImage(coverView.getContext(), coverView, data.getCover(), 10);
            // The badge follows position, not realPosition, and the else branch hides it because a
            // reused holder may still show it from an earlier page.
            if (position == 0) {
                firstBadgeView.setVisibility(View.VISIBLE);
            } else {
                firstBadgeView.setVisibility(View.GONE);
            }
        }
    }
}
