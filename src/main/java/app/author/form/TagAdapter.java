/*
 * Shows each book tag as one row of the tag layout, putting only the tag's name into the row's
 * name view. No other field of the item is bound.
 */
package app.author.form;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TagAdapter extends BaseQuickAdapter<AuthorBookTag, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.item_create_novel_tag);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, AuthorBookTag item) {
        viewHolder.setText(R.id.name, item.getTagName());
    }
}
