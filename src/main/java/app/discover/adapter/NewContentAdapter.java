/*
 * Binds books into a single-layout list, each row showing a rounded cover, the book name and the
 * current read count taken from the same item.
 */
package app.discover.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewContentAdapter extends BaseQuickAdapter<DiscoverModel.Items.InnerItems, BaseViewHolder> {

    public NewContentAdapter() {
        super(R.layout.item_new_content);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoverModel.Items.InnerItems s) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvBookName = helper.getView(R.id.tv_book_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageLoader.loadRoundImage(getContext(), ivCover, s.getCover(), 6);
        tvBookName.setText(s.getBookName());
        tvCount.setText(s.getNowReadCount());
    }
}
