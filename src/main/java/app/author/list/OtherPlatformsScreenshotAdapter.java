/*
 * Shows a list of images from their URL strings, each with a delete icon whose taps arrive through
 * the base adapter's child-click listener.
 */
package app.author.list;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;

public class OtherPlatformsScreenshotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OtherPlatformsScreenshotAdapter() {
        super(R.layout.item_other_platforms_screenshots);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String imgUrl) {
        RoundedImageView ivPhoto = baseViewHolder.getView(R.id.iv_photo);
        // The placeholder covers the image while it loads, so a reused holder does not keep the
        // previous picture.
        Glide.with(ivPhoto).load(imgUrl).placeholder(R.drawable.ic_default_img).into(ivPhoto);
    }
}
