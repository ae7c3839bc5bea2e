/*
 * Lists reader background choices, either images or colors, and marks the one that matches the
 * background currently held by BookBackgroundManager. When a new list arrives the match is found
 * first, so the first bind already knows which row to mark. Later taps move the mark through
 * setSelectedPosition, which refreshes only the old and new rows. Each row draws a small image
 * preview, a cover drawable, or a solid color parsed from a color string.
 */
package app.discover.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.reader.background.BookBackgroundManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public class BookBackgroundAdapter extends BaseQuickAdapter<BookBackgroundBean, BaseViewHolder> {

    // 选择背景下标
    public int selectedPosition = -1;

    public BookBackgroundAdapter() {
        super(R.layout.item_book_background);
    }

    @Override
    public void setNewInstance(List<BookBackgroundBean> list) {

        // 恢复当前背景的选中位置
        restoreSelection(list, false);

        // The selection is computed before the list is handed over, and without a notify, because
        // the full refresh this call triggers redraws every row anyway.
        super.setNewInstance(list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BookBackgroundBean bookBackgroundBean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_img);
        ImageView iv_select = baseViewHolder.getView(R.id.iv_select);
        // Image backgrounds show their small preview image; any other type is treated as a color
        // background.
        if (bookBackgroundBean.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
            BookBackgroundBean.BackgroundImage backgroundImage = bookBackgroundBean.getBackgroundImage();

            Glide.with(imageView).load(backgroundImage.getBgSmImg()).into(imageView);
        } else {
            BookBackgroundBean.BackgroundColor backgroundColor = bookBackgroundBean.getBackgroundColor();
            // With no color string, the color background falls back to its drawable cover;
            // otherwise the string goes through Color.parseColor, which accepts forms such as
            // #RRGGBB or #AARRGGBB.
            if (TextUtils.isEmpty(backgroundColor.getColorCover())) {
                Glide.with(imageView).load(backgroundColor.getDrawableCover()).into(imageView);
            } else {
                Glide.with(imageView).load(new ColorDrawable(Color.parseColor(backgroundColor.getColorCover()))).into(imageView);
            }
        }

        // The check mark follows the item's current position in the data, so a row shows it only
        // while that position equals selectedPosition.
        iv_select.setVisibility(selectedPosition == getItemPosition(bookBackgroundBean) ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int position) {
        // Both the old and the new rows are redrawn so the mark leaves one row and appears on the
        // other.
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    // 恢复当前背景的选中位置
    public void restoreSelection(List<BookBackgroundBean> list, boolean isNotify) {

        if (CollectionUtils.isNotEmpty(list)) {

            // A match needs both the same kind (color or image) and the same id. The loop does not
            // stop at a hit, so with duplicate ids the last matching index wins, and with no hit
            // selectedPosition keeps its previous value.
            BookBackgroundBean bookBackground = BookBackgroundManager.getInstance().getCurrent();

            for (int i = 0; i < list.size(); i++) {

                if (list.get(i).getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_COLOR && bookBackground.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_COLOR) {

                    if (list.get(i).getBackgroundColor().getId() == bookBackground.getBackgroundColor().getId()) {

                        this.selectedPosition = i;

                    }

                } else if (list.get(i).getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE && bookBackground.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {

                    if (list.get(i).getBackgroundImage().getId() == bookBackground.getBackgroundImage().getId()) {

                        this.selectedPosition = i;

                    }

                }
            }
        }

        // When called on a list already shown, only the restored row is redrawn here.
        if (isNotify) {
            notifyItemChanged(this.selectedPosition);
        }

    }

}
