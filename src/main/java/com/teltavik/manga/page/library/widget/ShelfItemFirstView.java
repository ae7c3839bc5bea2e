/*
 * Draws one featured shelf cell from a LibraryItem: a rounded cover, title, update badge, a
 * recommend or hot tag, a read-percentage label and a SeekBar of chapters read. ButterKnife binds
 * the views after inflation. bindData then sets each part from the item and shifts the card
 * sideways in edit mode.
 */
package com.teltavik.manga.page.library.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.library.bean.LibraryItem;

import app.reader.main.base.item.BindableView;
import app.common.DecimalUtils;
import app.image.ImageLoader;

public class ShelfItemFirstView extends ConstraintLayout implements BindableView<LibraryItem> {
    @BindView(R.id.iv_book)
    public RoundedImageView ivBook;
    @BindView(R.id.tv_book)
    public TextView tvBook;
    @BindView(R.id.tv_read)
    public TextView tvRead;
    @BindView(R.id.iv_tag)
    public AppCompatImageView ivTag;
    @BindView(R.id.iv_update_state)
    public AppCompatImageView ivUpdateState;
    @BindView(R.id.bar_progress)
    public SeekBar barProgress;
    @BindView(R.id.cl_shelf_book)
    public ConstraintLayout clConstraintLayout;
    public int margin;

    public ShelfItemFirstView(Context context) {
        super(context);
    }

    public ShelfItemFirstView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfItemFirstView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation has finished, so bindData must not run before
        // this binding.
        ButterKnife.bind(this);
    }


    @Override
    public void bindData(LibraryItem data) {
        // Edits the card's layout params in place. margin is a public field that stays 0 unless
        // assigned, which leaves both margins at 0. For example, margin 10 in edit mode gives left
        // 30 and right -20.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clConstraintLayout.getLayoutParams();
        if (data.isEditMode) {
            layoutParams.leftMargin = 3 * margin;
            layoutParams.rightMargin = -2 * margin;
        } else {
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
        }

        ImageLoader.loadRoundImage(getContext(), ivBook, data.cover, 6);
        // A null or empty name leaves whatever text the view already held.
        if (!TextUtils.isEmpty(data.bookName))
            tvBook.setText(data.bookName);
        if (data.hasUpdate) {
            ivUpdateState.setVisibility(View.VISIBLE);
        } else {
            ivUpdateState.setVisibility(View.GONE);
        }
        // Any nonzero recommend is hidden when percent is positive. A value other than 0, 1 or 2,
        // with percent not positive, changes neither the tag's visibility nor its image.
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
            // Reset to 0 so a view bound again does not keep a previous book's bar.
            barProgress.setProgress(0);
        } else {
            String pr = DecimalUtils.round(DecimalUtils.divide2(progress, data.chapterTotal, 4) * 100);
            tvRead.setText(String.format("Read %s%%", pr));
            // Max is set before progress so the bar shows chapters read out of chapterTotal; for
            // example, 3 of 8 fills three eighths of it.
            barProgress.setMax(data.chapterTotal);
            barProgress.setProgress(data.progress);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }

}
