/*
 * Holds a link text box and a horizontal row of screenshot tiles, backed by an adapter of image
 * addresses. A tap on the trailing add tile asks the listener to pick an image, and the owner
 * hands the result back through addScreenshot. The delete icon on a tile removes that entry.
 * setLink and setScreenshots fill the view from saved data, and getLink and getScreenshots read it
 * back.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltavik.manga.R;

import java.util.ArrayList;
import java.util.List;

import app.author.list.OtherPlatformsScreenshotAdapter;
import app.databinding.ViewContractApplyLinkBinding;

/**
 * The "published elsewhere" part of the contract application: the link to the work on the other
 * platform and a row of screenshots. The last tile of the row adds a screenshot; picking the image
 * is left to the screen through the OnViewListener, which hands it back with addScreenshot. Each
 * screenshot has a delete button.
 */
public class ContractApplyOtherPlatformsLinkView extends FrameLayout {

    public ViewContractApplyLinkBinding binding;
    public OtherPlatformsScreenshotAdapter adapter;
    public OnViewListener viewListener;

    public interface OnViewListener {
        void onAddScreenshots();
    }

    public ContractApplyOtherPlatformsLinkView(Context context) {
        super(context);
        initView(context);
    }

    public ContractApplyOtherPlatformsLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContractApplyOtherPlatformsLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = ViewContractApplyLinkBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new OtherPlatformsScreenshotAdapter();
        binding.recyclerPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerPhoto.setAdapter(adapter);
        // The add tile goes in as a footer in the row's horizontal orientation, so it follows the
        // screenshots.
        ScreenshotsEmptyView addView = new ScreenshotsEmptyView(context);
        addView.setOnClickListener(v -> {
            // While no listener is set, the add tile does nothing.
            if (viewListener != null) {
                viewListener.onAddScreenshots();
            }
        });
        adapter.addFooterView(addView, -1, LinearLayoutManager.HORIZONTAL);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removes the tapped screenshot from the adapter and tells no one else.
                adapter.removeAt(position);
            }
        });
    }

    public void setOnViewListener(OnViewListener listener) {
        this.viewListener = listener;
    }

    public String getLink() {
        // Surrounding spaces are dropped, so a box holding only spaces reads as an empty string.
        return binding.editLink.getText().toString().trim();
    }

    public void setLink(String link) {
        binding.editLink.setText(link);
    }

    public List<String> getScreenshots() {
        // Returns a new list, so changes the caller makes to it do not reach the adapter.
        return new ArrayList<>(adapter.getData());
    }

    /**
     * Takes the screenshots as the server keeps them: addresses separated by commas.
     */
    public void setScreenshots(String screenshots) {
        List<String> list = new ArrayList<>();
        // Null or empty input gives an empty row, replacing any screenshots shown before. Each
        // piece is trimmed and blank pieces are skipped: "a.jpg, ,b.jpg " gives a.jpg and b.jpg.
        if (!TextUtils.isEmpty(screenshots)) {
            for (String address : screenshots.split(",")) {
                if (!TextUtils.isEmpty(address.trim())) {
                    list.add(address.trim());
                }
            }
        }
        adapter.setList(list);
    }

    public void addScreenshot(String imagePath) {
        adapter.addData(imagePath);
    }
}
