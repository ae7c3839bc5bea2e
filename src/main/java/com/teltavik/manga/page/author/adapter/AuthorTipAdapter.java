/*
 * Feeds income rule items to a BaseQuickAdapter that inflates item_author_tip for each one.
 * Because convert binds nothing, the list only decides how many identical rows appear: three items
 * give three rows with the same fixed content.
 */
package com.teltavik.manga.page.author.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.IncomeRule;

import java.util.List;

/**
 * The income rule rows under the "Readers" explanation in DialogAuthorTipView.
 */
public class AuthorTipAdapter extends BaseQuickAdapter<IncomeRule.ItemsBean, BaseViewHolder> {

    /**
     * A null list starts the adapter empty.
     */
    public AuthorTipAdapter(List<IncomeRule.ItemsBean> data) {
        super(R.layout.item_author_tip, data);
    }

    /**
     * IncomeRule.ItemsBean carries no field that the app reads yet, so a row shows only the
     * layout's fixed content.
     */
    @Override
    public void convert(BaseViewHolder holder, IncomeRule.ItemsBean item) {
    }
}
