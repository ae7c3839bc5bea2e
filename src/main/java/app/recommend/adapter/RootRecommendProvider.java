/*
 * Draws and toggles the parent rows of the node list in MultiTypeAdapter: a rounded cover image
 * and a recommend badge, with a tap folding or unfolding the row's children.
 */
package app.recommend.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.RootRecommendBean;

import app.image.ImageLoader;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

public class RootRecommendProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must equal what MultiTypeAdapter.getItemType returns for RootRecommendBean.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_recommend_root;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast relies on MultiTypeAdapter giving type 0 only to RootRecommendBean nodes.
        RootRecommendBean fatherBean = (RootRecommendBean) data;
        AppCompatImageView ivImage = helper.getView(R.id.iv_image);
        LinearLayoutCompat llRecommend = helper.getView(R.id.ll_recommend);
        ImageLoader.loadRoundImage(getContext(), ivImage, fatherBean.getCover(), 4);
        // The badge shows only for nodes flagged as recommended; it is hidden otherwise, so a
        // reused row does not keep a stale badge.
        if (fatherBean.isRecommend()) {
            llRecommend.setVisibility(View.VISIBLE);
        } else {
            llRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Same cast as in convert; the position passed in is the one handed to collapse or expand.
        RootRecommendBean fatherBean = (RootRecommendBean) data;
        // A tap folds an expanded parent and unfolds a folded one.
        if (fatherBean.isExpanded()) {
            // 收缩
            getAdapter().collapse(position);
        } else {
            // 展开
            getAdapter().expand(position);//展开父布局下面的列表
        }
    }
}
