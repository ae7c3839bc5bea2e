/*
 * Binds similar-book items, supplied as the initial list, to rows with a rounded cover, the book
 * name and the author's name in a watermark text view.
 */
package app.recommend.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.LastReadRecommend;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SimilarBooksAdapter extends BaseQuickAdapter<LastReadRecommend.LastReadRecommendItem, BaseViewHolder> {

    public SimilarBooksAdapter(List<LastReadRecommend.LastReadRecommendItem> list) {
        super(R.layout.item_similar_books, list);
    }

    @Override
    public void convert(BaseViewHolder holder, LastReadRecommend.LastReadRecommendItem item) {
        AppCompatImageView imageCover = holder.getView(R.id.ivImage);
        AppCompatTextView tvName = holder.getView(R.id.ivText);
        WatermarkTextView watermarkTextView = holder.getView(R.id.watermark);
        // Cover rounded with value 8 via ImageLoader; the author name goes to the watermark view,
        // not a plain text view.
        ImageLoader.loadRoundImage(getContext(), imageCover, item.getCover(), 8);
        tvName.setText(item.getBookName());
        watermarkTextView.setText(item.getAuthorName());
    }

}
