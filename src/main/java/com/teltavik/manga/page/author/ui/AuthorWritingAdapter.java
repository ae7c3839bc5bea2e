/*
 * Binds each book's cover, name, state text and word count into item_author_works_book rows
 * through BaseQuickAdapter's convert. The word count's digits follow the device locale, unlike
 * AddChapterActivity's counter, which fixes English.
 */
package com.teltavik.manga.page.author.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.author.model.bean.AuthorBook;

import java.util.List;
import java.util.Locale;

/**
 * The author's own books in the writing studio: cover, name, serial state and word count.
 */
public class AuthorWritingAdapter extends BaseQuickAdapter<AuthorBook.ItemsBean, BaseViewHolder> {

    public AuthorWritingAdapter(List<AuthorBook.ItemsBean> data) {
        super(R.layout.item_author_works_book, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AuthorBook.ItemsBean item) {
        ImageView coverView = holder.getView(R.id.iv_cover);
        // Glide is tied to the cover view's context, shows ic_default_img while loading or when
        // the load fails, and cancels any earlier load into a reused view.
        Glide.with(coverView.getContext())
                .load(item.getCover())
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img)
                .into(coverView);
        holder.setText(R.id.tv_book_name, item.getBookName());
        holder.setText(R.id.tv_book_state, item.getStateName());
        // A count of 1500 shows "1500 Words".
        holder.setText(R.id.tv_word_count, String.format(Locale.getDefault(), "%d Words", item.getWordSize()));
    }
}
