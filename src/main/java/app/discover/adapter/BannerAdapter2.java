package app.discover.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;

import e.d.a.a.l_2;
import e.f0.a.a;

/**
 * Banner pages. The spacing passed to each holder is used as its corner radius.
 */
public class BannerAdapter2 extends a<DiscoverBannerBean, BannerViewHolder> {

    public int spacing = 0;

    public BannerAdapter2() {

    }

    /**
     * The value is passed through l_2.b once here. The no-argument constructor leaves it 0, so no
     * corner rounding is applied.
     */
    public BannerAdapter2(int spacing) {
        this.spacing = l_2.b(spacing);
    }

    @Override
    public int d(int viewType) {
        return R.layout.item_discover_banner_child;
    }

    @Override
    public BannerViewHolder c(ViewGroup parent, View view, int viewType) {
        return new BannerViewHolder(view, spacing);
    }

    @Override
    public void g(BannerViewHolder holder, DiscoverBannerBean data, int firstVisibleIndex, int lastVisibleIndex) {
        holder.bind(data, firstVisibleIndex, lastVisibleIndex);
    }
}
