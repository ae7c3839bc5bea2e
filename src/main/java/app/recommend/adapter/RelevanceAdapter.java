/*
 * Lays out recommended book covers in a row, giving the first and last items different margins
 * from the middle ones. The margins are computed once when the adapter is built.
 */
package app.recommend.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.RoundFrameLayout;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;

import app.image.ImageLoader;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RelevanceAdapter extends BaseQuickAdapter<LastReadRecommend.LastReadRecommendItem, BaseViewHolder> {
    public final int startMargin = ConvertUtils.dp2px(20f);
    public final int innerMargin = ConvertUtils.dp2px(7.5f);
    /**
     * Screen width less 111dp, so the last cover can stop well short of the right edge; e.g. a
     * 1080px screen at density 3 gives 1080 − 333 = 747px.
     */
    public final int endMargin = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(111f);

    public RelevanceAdapter() {
        super(R.layout.item_relevance_recommend);
    }

    @Override
    public void convert(BaseViewHolder holder, LastReadRecommend.LastReadRecommendItem item) {
        RoundFrameLayout rootView = holder.getView(R.id.root_view);
        ImageView ivCover = holder.getView(R.id.iv_book_cover);
        ImageLoader.load(ivCover.getContext(), ivCover, item.getCover());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // First item: 20dp start, 7.5dp end; last: 7.5dp start, wide end margin; others: 7.5dp on
        // both sides. A one-item list takes the first branch, so it never gets the wide end
        // margin.
        if (getItemPosition(item) == 0) {
            params.setMarginStart(startMargin);
            params.setMarginEnd(innerMargin);
        } else if (getItemPosition(item) == getItemCount() - 1) {
            params.setMarginStart(innerMargin);
            params.setMarginEnd(endMargin);
        } else {
            params.setMarginStart(innerMargin);
            params.setMarginEnd(innerMargin);
        }
    }
}
