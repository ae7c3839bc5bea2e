package app.discover.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.RoundFrameLayout;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import e.d.a.a.a0;
import e.d.a.a.l_2;
import e.d.a.a.z;
import e.g.a.a.a.b_2;

public class RankBookAdapter extends b_2<DiscoverModel.Items.InnerItems, BaseViewHolder> {
    /**
     * These margins are computed once, when the adapter is built. lastMarginEnd uses z.d() at that
     * moment and is not recalculated afterwards.
     */
    public final int firstMarginStart = a0.a(20f);
    public final int normalMargin = a0.a(7.5f);
    public final int lastMarginEnd = z.d() - l_2.b(156);

    public RankBookAdapter() {
        super(R.layout.item_rank_best_seller);
    }

    @Override
    public void n(BaseViewHolder helper, DiscoverModel.Items.InnerItems s) {
        RoundFrameLayout rootView = helper.getView(R.id.root_view);
        ImageView ivCover = helper.getView(R.id.iv_book_cover);
        String message = "convert: " + s;
        e.e.a.b_2.v(ivCover)
                .u(s.getCover())
                .X(R.drawable.ic_default_img)
                .C0(ivCover);
        // The first item gets a wider start margin, the last one a large end margin.
        ViewGroup.MarginLayoutParams layoutParams
                = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // Each branch sets both margins, so a reused view never keeps the margins of another
        // position. With a single item the first branch wins, and the large end margin is not
        // applied.
        if (F(s) == 0) {
            layoutParams.setMarginStart(firstMarginStart);
            layoutParams.setMarginEnd(normalMargin);
        } else if (F(s) == getItemCount() - 1) {
            layoutParams.setMarginStart(normalMargin);
            layoutParams.setMarginEnd(lastMarginEnd);
        } else {
            layoutParams.setMarginStart(normalMargin);
            layoutParams.setMarginEnd(normalMargin);
        }
    }
}
