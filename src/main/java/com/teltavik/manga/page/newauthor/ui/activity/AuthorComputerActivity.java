/*
 * Shows a link and copies its text to the system clipboard when the copy view is tapped.
 * ButterKnife injects both text views through the matching _ViewBinding class, and no presenter is
 * created.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import app.mvp.DisposableView;

/**
 * Silences the lint warning raised for R.id values used inside ButterKnife annotations.
 */
@SuppressLint("NonConstantResourceId")
public class AuthorComputerActivity extends BaseMvpActivity<DisposableView> {

    @BindView(R.id.tvLink)
    public AppCompatTextView tvLink;
    @BindView(R.id.tvCopyTheLink)
    public AppCompatTextView tvCopyTheLink;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_author_computer);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public DisposableView createPresenter() {
        // This screen needs no presenter, so none is built.
        return null;
    }


    @OnClick(R.id.tvCopyTheLink)
    public void onCopyTheLinkClick(View view) {
        //把数据放进剪贴板
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is stored as plain text under the label "content".
        ClipData clipData = ClipData.newPlainText("content", tvLink.getText().toString());
        cmb.setPrimaryClip(clipData);
        ToastUtils.show("Copy Success");
    }
}
