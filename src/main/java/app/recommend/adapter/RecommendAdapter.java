/*
 * Binds each discover inner item to a row showing its rounded cover, book name and intro, using
 * one layout for every row.
 */
package app.recommend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecommendAdapter extends BaseQuickAdapter<DiscoverModel.Items.InnerItems, BaseViewHolder> {
    public RecommendAdapter() {
        super(R.layout.item_recommend_book);
    }

    @Override
    public void convert(BaseViewHolder holder, DiscoverModel.Items.InnerItems item) {
        ImageView bookCover = holder.getView(R.id.iv_book_cover);
        TextView tvBookName = holder.getView(R.id.tv_book_name);
        TextView tvIntro = holder.getView(R.id.tv_intro);
        // The 5 is passed to ImageLoader.loadRoundImage as its rounding value; other adapters here
        // pass 4 or 8.
        ImageLoader.loadRoundImage(bookCover.getContext(), bookCover, item.getCover(), 5);
        tvBookName.setText(item.getBookName());
        tvIntro.setText(item.getIntro());
    }
}
