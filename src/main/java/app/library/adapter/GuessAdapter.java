/*
 * Fills the item_gusee row layout from GuessItem book entries through BaseQuickAdapter: cover,
 * book name, score, intro and author.
 */
package app.library.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.library.bean.GuessItem;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class GuessAdapter extends BaseQuickAdapter<GuessItem, BaseViewHolder> {
    public GuessAdapter(List<GuessItem> data) {
        super(R.layout.item_gusee, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GuessItem item) {
        ImageView m = (ImageView) holder.getView(R.id.iv_cover);
        TextView buMount = (TextView) holder.getView(R.id.tv_book_name);
        TextView scoreAmount = (TextView) holder.getView(R.id.tv_count);
        TextView buIntroAmount = (TextView) holder.getView(R.id.tv_intro);
        WatermarkTextView authorAmount = (WatermarkTextView) holder.getView(R.id.whatermark);
        // The cover is center-cropped with 8 dp rounded corners, and loadRoundImage skips it when
        // the adapter's context is a dead Activity.
        ImageLoader.loadRoundImage(getContext(), m,item.getCover(),8);
        buMount.setText(item.getBookName());
        scoreAmount.setText(item.getScore());
        buIntroAmount.setText(item.getIntro());
        authorAmount.setText(item.getAuthorName());
    }
}
