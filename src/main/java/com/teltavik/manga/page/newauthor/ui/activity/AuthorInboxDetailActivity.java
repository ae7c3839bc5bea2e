/*
 * Shows one inbox message's title, formatted creation time and content. The message comes from the
 * serializable "message_bean" extra that the inbox list puts into the launching intent. There is
 * no presenter: createPresenter returns null, and all the work happens once in initViews.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;

import app.common.DateFormatter;
import app.mvp.DisposableView;

public class AuthorInboxDetailActivity extends BaseMvpActivity<DisposableView> {

    @BindView(R.id.titleView)
    SimpleTitleView mTitleView;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvTime)
    AppCompatTextView tvTime;
    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;

    private AuthorMessageBean message;

    @Override
    public DisposableView createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_author_inbox_detail);
    }

    @Override
    public void initViews() {
        super.initViews();
        // If the extra is missing, message stays null and the three text views keep their layout
        // text.
        message = (AuthorMessageBean) getIntent().getSerializableExtra("message_bean");
        if(message != null) {
            // A null or empty title or content is shown as an empty string.
            tvTitle.setText(TextUtils.isEmpty(message.getTitle()) ? "" : message.getTitle());
            // The raw creation value is handed to DateFormatter without its own null check.
            tvTime.setText(DateFormatter.format(message.getCreateAt()));
            tvContent.setText(!TextUtils.isEmpty(message.getContent()) ? message.getContent() : "");
        }
    }

}
