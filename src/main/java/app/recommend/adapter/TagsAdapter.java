package app.recommend.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;

import e.g.a.a.a.b_2;

import java.util.List;

/**
 * One label per tag; the list is supplied by the caller at construction.
 */
public class TagsAdapter extends b_2<BookDetailsBean.TagsBean, BaseViewHolder> {

    public TagsAdapter(List<BookDetailsBean.TagsBean> list) {
        super(R.layout.item_book_detail_tags, list);
    }

    @Override
    public void n(BaseViewHolder holder, BookDetailsBean.TagsBean tagsBean) {
        AppCompatTextView tvName = holder.getView(R.id.tvTag);
        // The tag name is set as returned, with no empty-text handling here.
        String tagName = tagsBean.getTagName();
        tvName.setText(tagName );
    }
}
