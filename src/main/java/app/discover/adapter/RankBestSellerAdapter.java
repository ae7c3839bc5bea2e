/*
 * Builds ranking rows from discover columns: loadColumns copies each column into a fresh
 * ColumnDetails and tags it 101 for a best-seller row or 102 for any other, and convert passes
 * those details to the row's RankBestSellerView or RankContentView, which then fill themselves.
 */
package app.discover.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.RankMultiItem;
import com.teltavik.manga.page.discover.widget.RankBestSellerView;
import com.teltavik.manga.page.discover.widget.RankContentView;

import java.util.ArrayList;
import java.util.List;

public class RankBestSellerAdapter extends BaseMultiItemQuickAdapter<RankMultiItem, BaseViewHolder> {

    public RankBestSellerAdapter() {
        // No initial data; both item types are tied to their root layouts before rows bind.
        super(null);
        addItemType(101, R.layout.item_rank_best_seller_root);
        addItemType(102, R.layout.item_rank_content_root);
    }

    @Override
    public void convert(BaseViewHolder helper, RankMultiItem item) {
        switch (item.getItemType()) {
            case 101:
                RankBestSellerView bestSellerView = (RankBestSellerView) helper.getView(R.id.rank_best_seller);
                // 给二级模块传递 数据。
                bestSellerView.setData(item.getItem());
                break;
            case 102:
                RankContentView rankContentView = helper.getView(R.id.rank_content_view);
                rankContentView.setData(item.getItem());
                break;
        }
    }

    public void loadColumns(List<DiscoverColumnBean.Column> columns) {
        List<RankMultiItem> result = new ArrayList<>(3);
        DiscoverColumnBean.ColumnDetails details;
        for (DiscoverColumnBean.Column column : columns) {
            details = new DiscoverColumnBean.ColumnDetails();
            details.setName(column.getName());
            details.setPlaceCode(column.getPlaceCode());
            details.setColumnType(column.getColumnType());
            details.setLayoutType(column.getLayoutType());
            details.setHomepageCode(column.getHomepageCode());
            // Example: a column of layout type 101 becomes a best-seller row; 102, 0 or any other
            // value becomes a content row.
            if (column.getLayoutType() == 101) {
                result.add(new RankMultiItem(101, 1, details));
            } else {
                result.add(new RankMultiItem(102, 1, details));
            }
        }
        // setList swaps in the whole list; an empty input clears the rows and a null one throws
        // NullPointerException in the loop.
        setList(result);
    }
}
