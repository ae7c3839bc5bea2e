/*
 * Shows a book's tags from the list given at construction, one row per tag with its name.
 */
package app.recommend.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TagsAdapter extends BaseQuickAdapter<BookDetailsBean.TagsBean, BaseViewHolder> {

    public TagsAdapter(List<BookDetailsBean.TagsBean> list) {
        super(R.layout.item_book_detail_tags, list);
    }

    @Override
    public void convert(BaseViewHolder holder, BookDetailsBean.TagsBean tagsBean) {
        AppCompatTextView tvName = holder.getView(R.id.tvTag);
        String tagName = tagsBean.getTagName();
        // The tag name is shown as given; a null name gives an empty text.
        tvName.setText(tagName );
    }
}
