/*
 * Turns the discover page's column descriptions into a multi-type list, where each column's layout
 * type selects both its root layout and the custom view that renders it. setColumns converts each
 * column into a details object and an item keyed by its layout type, registers the generic type-6
 * layout for any type the constructor did not map, and then replaces the whole list. convert hands
 * each item's details to the matching view by id, and the type-6 view serves every unmapped type.
 */
package app.discover.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverColumnBean;
import com.teltavik.manga.page.discover.bean.DiscoverColumnMultiItem;
import com.teltavik.manga.page.discover.widget.discover.DiscoverItemType1View;
import com.teltavik.manga.page.discover.widget.discover.DiscoverItemType2View;
import com.teltavik.manga.page.discover.widget.discover.DiscoverItemType3View;
import com.teltavik.manga.page.discover.widget.discover.DiscoverItemType4View;
import com.teltavik.manga.page.discover.widget.discover.DiscoverItemType5View;
import com.teltavik.manga.page.discover.widget.discover.DiscoverItemType6View;
import com.teltavik.manga.page.discover.widget.discover.DiscoverItemType7View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColumnAdapter extends BaseMultiItemQuickAdapter<DiscoverColumnMultiItem, BaseViewHolder> {

    /**
     * The types the constructor registers. Type 6 is absent, so it too goes through the generic
     * path in setColumns.
     */
    public List<Integer> supportedLayoutTypes;

    public ColumnAdapter() {
        addItemType(1, R.layout.discover_item_type_1_root);
        addItemType(2, R.layout.discover_item_type_2_root);
        addItemType(3, R.layout.discover_item_type_3_root);
        addItemType(4, R.layout.discover_item_type_4_root);
        addItemType(5, R.layout.discover_item_type_5_root);
        addItemType(7, R.layout.discover_item_type_7_root);
        // Must list exactly the types registered above, since setColumns uses it to decide which
        // types still need the generic layout.
        supportedLayoutTypes = Arrays.asList(1, 2, 3, 4, 5, 7);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DiscoverColumnMultiItem discoverColumnMultiItem) {
        // Each case looks up a view id that exists only in the layout registered for that type, so
        // these cases and the addItemType calls must stay aligned.
        switch (discoverColumnMultiItem.getItemType()) {
            case 1:
                DiscoverItemType1View discoverItemType1View = baseViewHolder.getView(R.id.discover_item_type_1_view);
                discoverItemType1View.setData(discoverColumnMultiItem.getColumnDetails());
                break;
            case 2:
                DiscoverItemType2View discoverItemType2View = baseViewHolder.getView(R.id.discover_item_type_2_view);
                discoverItemType2View.setData(discoverColumnMultiItem.getColumnDetails());
                break;
            case 3:
                DiscoverItemType3View discoverItemType3View = baseViewHolder.getView(R.id.discover_item_type_3_view);
                discoverItemType3View.setData(discoverColumnMultiItem.getColumnDetails());
                break;
            case 4:
                DiscoverItemType4View discoverItemType4View = baseViewHolder.getView(R.id.discover_item_type_4_view);
                discoverItemType4View.setData(discoverColumnMultiItem.getColumnDetails());
                break;
            case 5:
                DiscoverItemType5View discoverItemType5View = baseViewHolder.getView(R.id.discover_item_type_5_view);
                discoverItemType5View.setData(discoverColumnMultiItem.getColumnDetails());
                break;
            case 7:
                DiscoverItemType7View discoverItemType7View = baseViewHolder.getView(R.id.discover_item_type_7_view);
                discoverItemType7View.setData(discoverColumnMultiItem.getColumnDetails());
                break;
            default:
                // Reached for every type mapped to the generic type-6 layout in setColumns, for
                // example a column with layout type 9.
                DiscoverItemType6View discoverItemType6View = baseViewHolder.getView(R.id.discover_item_type_6_view);
                discoverItemType6View.setData(discoverColumnMultiItem.getColumnDetails());
                break;

        }

    }

    public void setColumns(List<DiscoverColumnBean.Column> columns) {
        List<DiscoverColumnMultiItem> items = new ArrayList<>();
        DiscoverColumnBean.ColumnDetails columnDetails;
        int layoutType;
        for (DiscoverColumnBean.Column column : columns) {
            layoutType = column.getLayoutType();

            // 未知的布局类型使用通用布局
            if (!supportedLayoutTypes.contains(layoutType)) {
                addItemType(layoutType, R.layout.discover_item_type_6_root);
            }
            // A fresh details object per column carries five fields copied from the column; the
            // column itself is not passed on.
            columnDetails = new DiscoverColumnBean.ColumnDetails();

            columnDetails.setName(column.getName());
            columnDetails.setPlaceCode(column.getPlaceCode());
            columnDetails.setColumnType(column.getColumnType());
            columnDetails.setLayoutType(column.getLayoutType());
            columnDetails.setHomepageCode(column.getHomepageCode());

            items.add(new DiscoverColumnMultiItem(column.getLayoutType(), 1, columnDetails));
        }
        // Replaces any earlier columns rather than appending to them.
        setList(items);
    }

}
