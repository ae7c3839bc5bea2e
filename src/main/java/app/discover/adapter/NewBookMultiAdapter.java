/*
 * Builds a two-kind list from discover columns: loadColumns copies each column into a fresh
 * ColumnDetails and tags it 201 or 202, and convert hands those details to the row's custom view,
 * a new-recommend banner for 201 or a new-content view for 202, which fills itself through
 * setData.
 */
package app.discover.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.NewBookMultiItem;
import com.teltavik.manga.page.discover.widget.NewContentView;
import com.teltavik.manga.page.discover.widget.NewRecommendBannerView;

import java.util.ArrayList;
import java.util.List;

public class NewBookMultiAdapter extends BaseMultiItemQuickAdapter<NewBookMultiItem, BaseViewHolder> {

    public NewBookMultiAdapter() {
        // Starts with no data; each item type is paired with its root layout here before any row
        // is created.
        super(null);
        addItemType(201, R.layout.item_new_recommend_root);
        addItemType(202, R.layout.item_new_content_root);
    }

    @Override
    public void convert(BaseViewHolder helper, NewBookMultiItem item) {
        switch (item.getItemType()) {
            case 201:
                NewRecommendBannerView recommendBannerView = (NewRecommendBannerView) helper.getView(R.id.new_recommend_view);
                recommendBannerView.setData(item.getItem());
                break;

            case 202:
                NewContentView newContentView = helper.getView(R.id.new_content_view);
                newContentView.setData(item.getItem());
                break;
        }
    }

    public void loadColumns(List<DiscoverColumnBean.Column> columns) {
        List<NewBookMultiItem> result = new ArrayList<>(3);
        DiscoverColumnBean.ColumnDetails details;
        for (DiscoverColumnBean.Column column : columns) {
            details = new DiscoverColumnBean.ColumnDetails();
            details.setName(column.getName());
            details.setPlaceCode(column.getPlaceCode());
            details.setColumnType(column.getColumnType());
            details.setLayoutType(column.getLayoutType());
            details.setHomepageCode(column.getHomepageCode());
            // Any layout type other than 201, such as 0 or 101, falls to type 202.
            if (details.getLayoutType() == 201) {
                result.add(new NewBookMultiItem(201, 1, details));
            } else {
                result.add(new NewBookMultiItem(202, 1, details));
            }
        }
        // setList replaces all rows at once; an empty columns list clears the adapter, while a
        // null one throws NullPointerException in the loop first.
        setList(result);
    }
}
