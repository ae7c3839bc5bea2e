/*
 * Lets the user toggle book tags in a wrapping grid and returns the chosen set to the caller. The
 * start intent's list is copied into selectedTags. The presenter's loadTags call comes back
 * through configBookTags, which builds title and tag rows and marks those already selected. Each
 * tap on a tag row adds or removes a BookTagBean in selectedTags and flips that row's selected
 * flag. The done button returns selectedTags as it stands.
 */
package com.teltavik.manga.page.author.view.activity;

import android.content.Intent;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.page.author.contract.AddTagPresenterContract;
import com.teltavik.manga.page.author.contract.AddTagViewContract;
import com.teltavik.manga.page.author.model.bean.BookTagBean;
import com.teltavik.manga.page.author.presenter.AddTagPresenterImpl;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;
import com.teltavik.manga.page.newauthor.bean.BeanWrapper;
import com.teltavik.manga.page.newauthor.bean.BookTagInfo;

import app.author.list.AuthorBookTagAdapter;
import app.databinding.ActivitySelectTagBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag picker of CreateBookActivity (request 11). It shows the book tags by group, with the
 * book's current tags ("extra_tags") selected; "done" returns the selection as "result_tags",
 * back returns nothing. At most 15 tags, as in the newer tag picker whose layout it shares.
 */
public class AddTagActivity extends BaseMvpActivity<AddTagPresenterContract> implements AddTagViewContract {

    public static final String EXTRA_TAGS = "extra_tags";
    public static final String RESULT_TAGS = "result_tags";
    public static final int MAX_TAGS = 15;

    public ActivitySelectTagBinding binding;
    public AuthorBookTagAdapter adapter;
    /**
     * The one record of the selection: rows are marked from it when they load, and the done button
     * returns it. A tag is added only after indexOfSelected finds no entry with its id, so ids are
     * never duplicated.
     */
    public final ArrayList<BookTagBean> selectedTags = new ArrayList<>();

    @Override
    protected void initLayout() {
        binding = ActivitySelectTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected AddTagPresenterContract createPresenter() {
        return new AddTagPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        ArrayList<BookTagBean> current = getIntent().getParcelableArrayListExtra(EXTRA_TAGS);
        if (current != null) {
            selectedTags.addAll(current);
        }
        binding.imageView.setOnClickListener(v -> finish());
        binding.textView.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(RESULT_TAGS, selectedTags);
            setResult(RESULT_OK, result);
            finish();
        });

        adapter = new AuthorBookTagAdapter();
        adapter.setOnItemClickListener((a, view, position) -> onTagClick(position));
        binding.recyclerView.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        binding.recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, because configBookTags writes its rows into that
        // adapter.
        mPresenter.loadTags();
    }

    private void onTagClick(int position) {
        AuthorBookTag tag = adapter.getData().get(position).getData();
        // Group titles carry id -1 and are not tags.
        if (tag == null || tag.getId() == null || tag.getId() == -1) {
            return;
        }
        // A tag already selected is always removed, so the limit only blocks adding. With 15
        // selected, tapping a new tag shows the message and changes nothing, while tapping one of
        // the 15 drops the count to 14.
        int index = indexOfSelected(tag.getId());
        if (index >= 0) {
            selectedTags.remove(index);
            tag.setSelected(false);
        } else if (selectedTags.size() >= MAX_TAGS) {
            showMessage("You can choose up to " + MAX_TAGS + " Tags");
            return;
        } else {
            BookTagBean bean = new BookTagBean();
            bean.tagId = tag.getId();
            bean.tagName = tag.getTagName();
            selectedTags.add(bean);
            tag.setSelected(true);
        }
        // Refreshes only the tapped row, passing "select" as the change payload.
        adapter.notifyItemChanged(position, "select");
    }

    /**
     * Searches linearly and compares with equals, so boxed ids match by value; returns -1 when the
     * id is absent. tagId must not be null, which is why callers check getId first.
     */
    public final int indexOfSelected(Integer tagId) {
        for (int i = 0; i < selectedTags.size(); i++) {
            if (tagId.equals(selectedTags.get(i).tagId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The groups come as the server sends them: each becomes a title row followed by its tags.
     */
    @Override
    public void configBookTags(List tags) {
        List<BeanWrapper<AuthorBookTag>> rows = new ArrayList<>();
        if (tags != null) {
            for (Object item : tags) {
                BookTagInfo group = (BookTagInfo) item;
                // Title rows are wrapped with 0 and tag rows with 1. A group with tags 3 and 7,
                // while the selection holds 7, gives: title, 3 unselected, 7 selected.
                rows.add(new BeanWrapper<>(new AuthorBookTag(-1, group.getTagGroupName()), 0));
                // A group without tags still keeps its title row.
                if (group.getTags() == null) {
                    continue;
                }
                for (AuthorBookTag tag : group.getTags()) {
                    // Restores marks from selectedTags, so tags passed in through the intent show
                    // as selected; a tag with a null id is shown unselected.
                    tag.setSelected(tag.getId() != null && indexOfSelected(tag.getId()) >= 0);
                    rows.add(new BeanWrapper<>(tag, 1));
                }
            }
        }
        // A null group list leaves the adapter with no rows.
        adapter.setList(rows);
    }
}
