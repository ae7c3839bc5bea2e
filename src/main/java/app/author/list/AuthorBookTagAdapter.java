/*
 * Binds a list that mixes title rows (view type 0) and selectable tag rows (view type 1), each
 * wrapping an AuthorBookTag, into one title text view. A full bind writes the tag name. For type-1
 * rows only, it also paints the pill fill and text color from the item's selected flag. A partial
 * bind with the payload "select" repaints just those colors, so a caller that toggles a tag's
 * selected flag can notify with that payload and skip rebinding the text. Any other payload falls
 * back to the full bind.
 */
package app.author.list;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.teltavik.manga.R;
import com.teltavik.manga.common.extension.CommExtKt;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;
import com.teltavik.manga.page.newauthor.bean.BeanWrapper;

import java.util.List;

public class AuthorBookTagAdapter extends BaseMultiItemQuickAdapter<BeanWrapper<AuthorBookTag>, BaseViewHolder> {

    public AuthorBookTagAdapter() {
        // Type 0 uses the header layout and type 1 the tag layout; the base adapter picks the
        // layout from the item type each wrapper reports, so these numbers must match those types.
        addItemType(0, R.layout.item_tag_title);
        addItemType(1, R.layout.item_book_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BeanWrapper<AuthorBookTag> wrap) {
        final AuthorBookTag item = wrap.getData();
        // A wrapper with no data still has its text cleared, because the holder may be recycled
        // from another row and would otherwise keep stale text.
        if (item == null) {
            baseViewHolder.setText(net.aihelp.R.id.title, "");
            return;
        }
        if (item.getTagName() != null) {
            baseViewHolder.setText(net.aihelp.R.id.title, item.getTagName());
        } else {
            baseViewHolder.setText(net.aihelp.R.id.title, "");
        }
        // The view type is looked up through the wrapper's position, and only type-1 rows are cast
        // to ShapeTextView.
        int pos = getItemPosition(wrap);
        if (getItemViewType(pos) == 1) {
            ShapeTextView tag = (ShapeTextView) baseViewHolder.getView(net.aihelp.R.id.title);
            // Selected tags get the tinted fill and highlight text color, unselected ones a faint
            // white fill; intoBackground applies the changed builder to the view's background.
            if (item.isSelected()) {
                ShapeDrawableBuilder helper = tag.getShapeDrawableBuilder();
                helper.setSolidColor(CommExtKt.getColor(R.color.tab_select_color_20));
                helper.intoBackground();
                tag.setTextColor(CommExtKt.getColor(R.color.tab_text_select_color));
            } else {
                ShapeDrawableBuilder helper = tag.getShapeDrawableBuilder();
                helper.setSolidColor(CommExtKt.getColor(R.color.white_10));
                helper.intoBackground();
                tag.setTextColor(CommExtKt.getColor(R.color.tv_catalog_total));
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BeanWrapper<AuthorBookTag> wrap, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind was requested.
        if (payloads.isEmpty()) {
            convert(baseViewHolder, wrap);
        } else {
            // Only the first payload is checked; "select" casts to ShapeTextView without checking
            // the view type, so it must only be sent for tag rows.
            if (payloads.get(0).equals("select")) {
                AuthorBookTag item = wrap.getData();
                ShapeTextView tag = (ShapeTextView) baseViewHolder.getView(net.aihelp.R.id.title);
                if (item == null) return;
                if (item.isSelected()) {
                    ShapeDrawableBuilder helper = tag.getShapeDrawableBuilder();
                    helper.setSolidColor(CommExtKt.getColor(R.color.tab_select_color_20));
                    helper.intoBackground();
                    tag.setTextColor(CommExtKt.getColor(R.color.tab_text_select_color));
                } else {
                    ShapeDrawableBuilder helper = tag.getShapeDrawableBuilder();
                    helper.setSolidColor(CommExtKt.getColor(R.color.white_10));
                    helper.intoBackground();
                    tag.setTextColor(CommExtKt.getColor(R.color.tv_catalog_total));
                }
            } else {
                convert(baseViewHolder, wrap);
            }
        }

    }
}
