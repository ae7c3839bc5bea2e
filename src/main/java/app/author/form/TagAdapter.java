package app.author.form;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;

import e.g.a.a.a.b_2;

/**
 * Shows each tag's name in an item_create_novel_tag row.
 */
public class TagAdapter extends b_2<AuthorBookTag, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.item_create_novel_tag);
    }

    @Override
    public void n(BaseViewHolder viewHolder, AuthorBookTag item) {
        viewHolder.setText(R.id.name, item.getTagName());
    }
}
