/*
 * Supplies the banner carousel's pages. Each page inflates one banner layout and gets a holder
 * built with the adapter's spacing value, which the holder uses as the cover's corner radius
 * before loading that page's cover image.
 */
package app.discover.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.zhpan.bannerview.BaseBannerAdapter;

public class BannerAdapter2 extends BaseBannerAdapter<DiscoverBannerBean, BannerViewHolder> {

    /**
     * Pixel value after the dp conversion in the one-argument constructor. It is read only when
     * holders are created, so changing it later affects only holders made afterwards.
     */
    public int spacing = 0;

    public BannerAdapter2() {

    }

    /**
     * The value is passed through ConvertUtils.dp2px once here. The no-argument constructor leaves it 0, so no
     * corner rounding is applied.
     */
    public BannerAdapter2(int spacing) {
        this.spacing = ConvertUtils.dp2px(spacing);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_discover_banner_child;
    }

    @Override
    public BannerViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new BannerViewHolder(view, spacing);
    }

    @Override
    public void onBind(BannerViewHolder holder, DiscoverBannerBean data, int firstVisibleIndex, int lastVisibleIndex) {
        holder.bind(data, firstVisibleIndex, lastVisibleIndex);
    }
}
