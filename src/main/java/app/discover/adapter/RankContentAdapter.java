/*
 * Shows ranking content in two row styles chosen by each item's type: type 1 shows only a rounded
 * cover, type 2 a cover with book name and read count. convert passes the item's inner book to
 * convertType1 or convertType2.
 */
package app.discover.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.discover.bean.RankContentMultiItem;

import app.image.ImageLoader;

public class RankContentAdapter extends BaseMultiItemQuickAdapter<RankContentMultiItem, BaseViewHolder> {

    public RankContentAdapter() {
        super(null);
        // Types 1 and 2 each need their layout registered here; convert binds nothing for any
        // other type.
        addItemType(1, R.layout.item_rank_content_1);
        addItemType(2, R.layout.item_rank_content_2);
    }

    @Override
    public void convert(BaseViewHolder helper, RankContentMultiItem s) {
        switch (s.getItemType()) {
            case 1:
                convertType1(helper, s.getInnerItem());
                break;
            case 2:
                convertType2(helper, s.getInnerItem());
                break;
        }
    }

    public final void convertType1(BaseViewHolder helper, DiscoverModel.Items.InnerItems innerItem) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageLoader.loadRoundImage(getContext(), ivCover, innerItem.getCover(), 8);
    }

    public final void convertType2(BaseViewHolder helper, DiscoverModel.Items.InnerItems innerItem) {

        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvBookName = helper.getView(R.id.tv_book_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageLoader.loadRoundImage(getContext(), ivCover, innerItem.getCover(), 6);
        tvBookName.setText(innerItem.getBookName());
        tvCount.setText(innerItem.getNowReadCount());
    }
}
