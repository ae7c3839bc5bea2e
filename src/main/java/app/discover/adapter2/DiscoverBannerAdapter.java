/*
 * Feeds the banner carousel with images from DiscoverBannerBean entries and routes a tapped
 * banner's command. Each page is a plain ImageView built in code and filled by Glide, which shows
 * a placeholder until the cover loads. Binding stores the bean on the holder, and the holder's
 * click handler reads it back.
 */
package app.discover.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.youth.banner.adapter.BannerAdapter;

import analytics.EventLogger;
import app.schema.SchemeRouter;
import app.common.Navigator;

import java.util.List;

public class DiscoverBannerAdapter extends BannerAdapter<DiscoverBannerBean, DiscoverBannerAdapter.BannerViewHolder> {

    /**
     * Keeps the same list object handed to the constructor, so update edits that list in place.
     */
    public List<DiscoverBannerBean> banners;

    public DiscoverBannerAdapter(List<DiscoverBannerBean> datas) {
        super(datas);
        this.banners = datas;
    }

    @Override
    public void onBindView(BannerViewHolder holder, DiscoverBannerBean data, int position, int size) {
        Glide.with(holder.itemView.getContext())
                .load(data.getCover()).placeholder(R.drawable.bg_banner_default)
                .into(holder.cover);
        holder.setBean(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated here; the ImageView itself is the item view and fills the parent
        // in both directions.
        ImageView cover = new ImageView(parent.getContext());
        cover.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(cover);
    }

    public void update(List<DiscoverBannerBean> datas) {
        // If the constructor was given a null list, update does nothing.
        if (banners != null) {
            banners.clear();
            banners.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView cover;

        public DiscoverBannerBean bean;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.cover = itemView;
            itemView.setOnClickListener(this);
        }

        public void setBean(DiscoverBannerBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            if (bean == null) {
                return;
            }

            // When this returns true, the routing and both log events below are skipped.
            if (Navigator.showForceLoginForPage(itemView.getContext(), bean.getCmd())) {
                return;
            }
            SchemeRouter.handleUrl(itemView.getContext(), bean.getCmd(), bean.getCover());
            EventLogger.logDiscoverClick("Banner");

            // Every routed tap logs the generic "Banner" event, and commands containing "invite"
            // also log "banner_1".
            if (bean.getCmd().contains("invite")) {
                EventLogger.logBannerClick("banner_1");
            }
        }

    }

}
