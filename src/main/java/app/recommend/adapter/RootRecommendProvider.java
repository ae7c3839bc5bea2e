package app.recommend.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.RootRecommendBean;

import app.common.ImageLoader;
import e.g.a.a.a.d.b.b_2;
import e.g.a.a.a.h.a;

/**
 * Parent row in the expandable recommendation list. It shows a cover and, when flagged, the
 * recommend badge.
 */
public class RootRecommendProvider extends a {
    @Override
    public int h() {
        // Must equal what MultiTypeAdapter.u0 returns for RootRecommendBean.
        return 0;
    }

    @Override
    public int i() {
        return R.layout.view_item_recommend_root;
    }

    @Override
    public void a(BaseViewHolder helper, b_2 data) {
        // The data must be a RootRecommendBean; any other type throws ClassCastException.
        RootRecommendBean fatherBean = (RootRecommendBean) data;
        AppCompatImageView ivImage = helper.getView(R.id.iv_image);
        LinearLayoutCompat llRecommend = helper.getView(R.id.ll_recommend);
        ImageLoader.loadRounded(g(), ivImage, fatherBean.getCover(), 4);
        if (fatherBean.isRecommend()) {
            llRecommend.setVisibility(View.VISIBLE);
        } else {
            llRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void m(BaseViewHolder helper, View view, b_2 data, int position) {
        RootRecommendBean fatherBean = (RootRecommendBean) data;
        // Nothing happens on a tap when the parent is already expanded.
        if (!fatherBean.isExpanded()) {
            if (fatherBean.isExpanded()) {
                // 收缩
                u().y0(position);
            } else {
                // 展开
                u().D0(position);//展开父布局下面的列表
            }
        }
    }
}
