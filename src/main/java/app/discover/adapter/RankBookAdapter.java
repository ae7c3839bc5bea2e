/*
 * Lays out best-seller covers loaded through Glide, adjusting each item's margins by its place in
 * the list so the first and last items sit apart from the edges.
 */
package app.discover.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.RoundFrameLayout;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RankBookAdapter extends BaseQuickAdapter<DiscoverModel.Items.InnerItems, BaseViewHolder> {
    /**
     * These margins are computed once, when the adapter is built. lastMarginEnd uses ScreenUtils.getScreenWidth() at that
     * moment and is not recalculated afterwards.
     */
    public final int firstMarginStart = SizeUtils.dp2px(20f);
    public final int normalMargin = SizeUtils.dp2px(7.5f);
    /**
     * Example: on a 1080 px wide screen where 156 dp is 468 px, lastMarginEnd is 612 px; on a
     * screen narrower than 156 dp it goes negative.
     */
    public final int lastMarginEnd = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(156);

    public RankBookAdapter() {
        super(R.layout.item_rank_best_seller);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoverModel.Items.InnerItems s) {
        RoundFrameLayout rootView = helper.getView(R.id.root_view);
        ImageView ivCover = helper.getView(R.id.iv_book_cover);
        com.bumptech.glide.Glide.with(ivCover)
                .load(s.getCover())
                .placeholder(R.drawable.ic_default_img)
                .into(ivCover);
        // The first item gets a wider start margin, the last one a large end margin.
        ViewGroup.MarginLayoutParams layoutParams
                = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // getItemPosition looks the item up in the adapter's data. With a single item this first
        // branch wins, so it gets firstMarginStart and normalMargin, never lastMarginEnd.
        if (getItemPosition(s) == 0) {
            layoutParams.setMarginStart(firstMarginStart);
            layoutParams.setMarginEnd(normalMargin);
        } else if (getItemPosition(s) == getItemCount() - 1) {
            layoutParams.setMarginStart(normalMargin);
            layoutParams.setMarginEnd(lastMarginEnd);
        } else {
            layoutParams.setMarginStart(normalMargin);
            layoutParams.setMarginEnd(normalMargin);
        }
    }
}
