/*
 * Binds each catalogue entry to a row showing its name, an optional lock or unlock icon, and bold
 * checked-row styling. The icon is hidden by a stored preference (SpUtils), by the adapter-wide
 * hideLock flag, or for free chapters; otherwise it shows unlocked or locked according to isFree.
 */
package app.recommend.adapter;

import android.text.TextPaint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.CataloguesBean;

import app.common.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CatalogAdapter extends BaseQuickAdapter<CataloguesBean,BaseViewHolder> {

    /**
     * Read only at bind time; setHideLock does not notify, so rows already bound keep their icon
     * until they are bound again.
     */
    public boolean hideLock;

    public CatalogAdapter() {
        super(R.layout.item_view_catalog);
    }
    @Override
    public void convert(BaseViewHolder holder, CataloguesBean item) {
        AppCompatTextView tv_category = holder.getView(R.id.tv_category);
        AppCompatImageView iv_isfree= holder.getView(R.id.iv_is_free);
        // Holders are kept out of the recycle pool, so the checked color set below is not carried
        // into another row's binding.
        holder.setIsRecyclable(false);

        tv_category.setText(item.getName());
        // Example: preference off, hideLock false, isFreeChapter false, isFree true gives a
        // visible unlock icon; any of the first three true hides the icon.
        if(SpUtils.isChapterLockHidden()){
            iv_isfree.setVisibility(View.GONE);
        } else if(hideLock) {
            iv_isfree.setVisibility(View.GONE);
        }else {
            if (item.isFreeChapter()) {
                iv_isfree.setVisibility(View.GONE);
            } else {
                iv_isfree.setVisibility(View.VISIBLE);
                if (item.isFree()) {
                    iv_isfree.setBackgroundResource(R.drawable.icon_unlock);
                } else {
                    iv_isfree.setBackgroundResource(R.drawable.icon_lock);
                }
            }
        }

        //匹配章节名字当前字体颜色
        TextPaint chapterTextPaint = tv_category.getPaint();
        if (item.isChecked()) {
            chapterTextPaint.setFakeBoldText(true);
            // Unchecked rows only lose bold and keep the layout's text color.
            tv_category.setTextColor(getContext().getResources().getColor(R.color.tv_catalog_ck));
        } else {
            chapterTextPaint.setFakeBoldText(false);
        }
    }

    public void setHideLock(boolean hideLock) {
        this.hideLock = hideLock;
    }
}
