/*
 * BaseQuickAdapter over cover templates laid out by item_cover_image. A full bind loads the
 * template picture with Glide and sets the frame. A bind with payloads sets only the frame, so
 * changing the selection doesn't reload pictures. The frame follows each item's isSelected flag;
 * selectedPosition is kept for the caller and does not affect binding.
 */
package app.page.author.ui.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.CoverTempInfo;

import java.util.List;

/**
 * The cover templates to choose from. The selected template shows the selection frame; a
 * "select" payload rebinds only that frame.
 */
public class CoverTempAdapter extends BaseQuickAdapter<CoverTempInfo, BaseViewHolder> {

    /**
     * The book title the preview draws on the chosen template.
     */
    public final String coverTitle;
    public int selectedPosition;

    public CoverTempAdapter(String coverTitle) {
        super(R.layout.item_cover_image);
        this.coverTitle = coverTitle;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, CoverTempInfo item) {
        RoundedImageView coverView = holder.getView(R.id.iv_cover_tint);
        // The default cover shows while the picture loads and after a failed load.
        Glide.with(coverView.getContext())
                .load(item.getPicUrl())
                .placeholder(R.drawable.ic_default_cover_bg)
                .error(R.drawable.ic_default_cover_bg)
                .into(coverView);
        bindSelection(holder, item);
    }

    @Override
    public void convert(BaseViewHolder holder, CoverTempInfo item, List<?> payloads) {
        // Any payload takes this path, not only "select".
        bindSelection(holder, item);
    }

    public final void bindSelection(BaseViewHolder holder, CoverTempInfo item) {
        holder.getView(R.id.iv_select_bg).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
