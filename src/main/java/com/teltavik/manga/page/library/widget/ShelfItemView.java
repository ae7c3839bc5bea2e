/*
 * Draws one shelf grid cell from a LibraryItem: cover, title, update badge, tag, read label, and a
 * check mark used in edit mode. ButterKnife binds the children after inflation. bindData sets each
 * one from the item, and setMargin supplies the base spacing that the edit-mode offset is built
 * from. Clicks on the cell and on the check mark go to the same listener.
 */
package com.teltavik.manga.page.library.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltavik.manga.R;
import com.teltavik.manga.page.library.bean.LibraryItem;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;

import app.reader.main.base.item.BindableView;
import app.common.DecimalUtils;
import app.image.ImageLoader;

public class ShelfItemView extends ConstraintLayout implements BindableView<LibraryItem> {
    @BindView(R.id.iv_book)
    public AppCompatImageView ivBook;
    @BindView(R.id.tv_book)
    public TextView tvBook;
    @BindView(R.id.tv_read)
    public TextView tvRead;
    @BindView(R.id.iv_tag)
    public AppCompatImageView ivTag;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.iv_update_state)
    public AppCompatImageView ivUpdateState;
    @BindView(R.id.whatermark)
    public WatermarkTextView whatermark;
    public int margin;
    @BindView(R.id.cl_shelf_book)
    public ConstraintLayout clConstraintLayout;

    public ShelfItemView(Context context) {
        super(context);
    }

    public ShelfItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both bindData and setOnClickListener use these fields, so neither may run before
        // inflation completes.
        ButterKnife.bind(this);
    }


    @Override
    public void bindData(LibraryItem data) {
        // With setMargin(12), edit mode gives a left margin of 36 and a right margin of -24;
        // outside edit mode both are 12.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clConstraintLayout.getLayoutParams();
        if (data.isEditMode) {
            layoutParams.leftMargin = 3 * margin;
            layoutParams.rightMargin = -2 * margin;
        } else {
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
        }

        ImageLoader.loadRoundImage(getContext(), ivBook, data.cover, 6);
        if (!TextUtils.isEmpty(data.bookName))
            tvBook.setText(data.bookName);
        if (data.hasUpdate) {
            ivUpdateState.setVisibility(View.VISIBLE);
        } else {
            ivUpdateState.setVisibility(View.GONE);
        }
        // Same tag rules as the featured cell. The tag is hidden for recommend 0 or a positive
        // percent, recommend 1 or 2 choose the icon, and any other value leaves the tag as it was.
        if (data.recommend == 0) {
            ivTag.setVisibility(View.GONE);
        } else if (data.percent > 0) {
            ivTag.setVisibility(View.GONE);
        } else if (data.recommend == 1) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.drawable.ic_library_recommend);
        } else if (data.recommend == 2) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.drawable.ic_library_hot);
        }

        int progress = data.progress;
        if (progress <= 0) {
            tvRead.setText(R.string.not_read);
        } else {
            // Divides with a scale of 2, where ShelfItemFirstView uses 4, before scaling to a
            // percentage for the label.
            String pr = DecimalUtils.round(DecimalUtils.divide2(progress, data.chapterTotal, 2) * 100);
            tvRead.setText(String.format("Read %s%%", pr));
        }
        // The check mark shows only in edit mode, and its image follows isSelect even while
        // hidden.
        ivCheck.setVisibility(data.isEditMode ? View.VISIBLE : View.GONE);
        ivCheck.setImageResource(data.isSelect ? R.drawable.icon_check_on : R.drawable.icon_check_off);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // A tap on the check mark reaches the same listener as a tap on the cell, and the listener
        // receives ivCheck as its view for those taps.
        ivCheck.setOnClickListener(listener);
    }

    public void setIsEditMode(boolean isEditMode) {
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }
}
