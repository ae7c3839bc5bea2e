/*
 * Lets the user choose up to 15 book tags and returns the chosen list. Tags already picked arrive
 * in the "data" extra and are kept in selectedTags. The tag list from the presenter is matched
 * against selectedTags so those tags show as selected. Tapping a tag toggles it both in the list
 * and in selectedTags. The text view returns selectedTags with RESULT_OK, while the image view
 * closes without a result.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Intent;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;
import com.teltavik.manga.page.newauthor.bean.BeanWrapper;
import com.teltavik.manga.page.newauthor.mvp.SelectTagPresenter;

import app.mvp.ErrorViewHelper;
import app.databinding.ActivitySelectTagBinding;
import app.author.mvp.AuthorBaseCallback;
import app.author.list.AuthorBookTagAdapter;

import java.util.ArrayList;

/**
 * <pre>
 *     desc     : Select Tags
 * </pre>
 */

public class SelectTagActivity extends BaseMvpActivity<SelectTagPresenter> implements AuthorBaseCallback {

    public ActivitySelectTagBinding binding;
    public AuthorBookTagAdapter adapter;
    /**
     * Holds the current choice and is shared by the intent reader, the list observer, the tap
     * handler and the return button. Membership and removal go by equals.
     */
    public final ArrayList<AuthorBookTag> selectedTags = new ArrayList<>();

    @Override
    public void initLayout() {
        binding = ActivitySelectTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public SelectTagPresenter createPresenter() {
        return new SelectTagPresenter(this);
    }

    @Override
    public void initViews() {
        initView();
        initData();
    }
    public final void initData() {
        mPresenter.loadTags();
        ArrayList<AuthorBookTag> data = getIntent().getParcelableArrayListExtra("data");
        // An absent or empty extra leaves selectedTags empty.
        if(data!= null && !data.isEmpty()){
            selectedTags.clear();
            selectedTags.addAll(data);
        }

        mPresenter.tagListData.observe(this, arrayList -> {

            // For each tag already chosen, the first wrapper whose tag equals it and whose id
            // isn't -1 is marked selected. Wrappers with no data are skipped.
            if (!selectedTags.isEmpty()) {
                for (AuthorBookTag existTag : selectedTags) {

                    for (BeanWrapper<AuthorBookTag> wrapper : arrayList) {

                        if(wrapper.getData()!= null && wrapper.getData().getId() != -1 && wrapper.getData().equals(existTag)){
                            wrapper.getData().setSelected(true);
                            break;
                        }
                    }
                }
            }

            adapter.setList(arrayList);
        });
    }

    public final void initView() {
        binding.textView.setOnClickListener(v -> {

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("data", selectedTags);
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.imageView.setOnClickListener(v -> {
            finish();
        });

        adapter = new AuthorBookTagAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Entries with no tag, or with an id of -1, ignore taps.
            AuthorBookTag tag = adapter.getData().get(position).getData();
            if (tag != null && tag.getId() != -1) {
                // A selected tag can always be removed, even at the limit. Adding is refused with
                // a message once 15 are chosen, so the list never grows past 15: with 15 chosen, a
                // 16th tap only shows the message.
                if (tag.isSelected()) {
                    tag.setSelected(false);
                    adapter.notifyItemChanged(position,"select");
                    selectedTags.remove(tag);
                } else if (selectedTags.size() >= 15) {
                    showMessage("You can choose up to 15 Tags");
                    return;
                } else {
                    tag.setSelected(true);
                    adapter.notifyItemChanged(position,"select");
                    selectedTags.add(tag);
                }
            }
        });
        // Tags flow left to right and wrap onto new lines as needed.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String subtitle, String btnTitle) {
        ErrorViewHelper.showErrorView(this, subtitle, btnTitle);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int msg) {
        ErrorViewHelper.showErrorCode(this, msg);
    }

    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }

    @Override
    public void showMessage(String msg, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, code);
    }

}
