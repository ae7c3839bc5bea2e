/*
 * Binds one banner page by rounding its cover view with a radius fixed when the holder is built,
 * then loading the bean's cover through Glide, with the same default banner drawable shown while
 * loading and on failure.
 */
package app.discover.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;

import com.zhpan.bannerview.BaseViewHolder;

public class BannerViewHolder extends BaseViewHolder<DiscoverBannerBean> {

    public final int cornerRadius;

    public BannerViewHolder(View view, int cornerRadius) {
        super(view);
        this.cornerRadius = cornerRadius;
    }

    public void bind(DiscoverBannerBean item, int firstVisibleIndex, int lastVisibleIndex) {
        RoundedImageView coverView = findView(R.id.iv_cover);
        // The radius is in pixels, already converted by the adapter that builds this holder; zero
        // leaves the corners square.
        coverView.setCornerRadius(cornerRadius);
        Glide.with(coverView)
                .load(item.getCover())
                .placeholder(R.drawable.bg_banner_default)
                .error(R.drawable.bg_banner_default)
                .into(coverView);
    }

}
