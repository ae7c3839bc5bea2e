/*
 * Lists the categories passed in the intent as a two-column grid. Tapping one opens
 * ClassifyDetailActivity with the tapped index, the category's name and the whole list, so that
 * screen can build a page per category. The same tap also sends a getCategoryBooks request whose
 * errors are logged.
 */
package com.teltavik.manga.page.discover;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;

import app.mvp.DisposableView;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.Navigator;
import app.discover.adapter.CategoryTagAdapter;
import com.teltavik.manga.base.widgets.GridSpacingItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTagActivity extends BaseMvpActivity<DisposableView> implements CategoryTagAdapter.OnItemClickListener {

    private List<CategoryTagBean> categoryTags;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_classify_tag);
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The span count 2 matches the GridLayoutManager below, and the 10 dp gap is converted to
        // pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10.0F), false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        CategoryTagAdapter adapter = new CategoryTagAdapter(true, R.layout.item_classify_tag);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // The list is kept in a field for onItemClick; when it is null or empty the adapter gets
        // no tags.
        categoryTags = intent.getParcelableArrayListExtra("discover_classify_index");
        if (categoryTags != null && categoryTags.size() > 0) {
            adapter.setTags(categoryTags);
        }

    }

    @Override
    public void onItemClick(int position, CategoryTagBean tagBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("title", tagBean.getName());
        // Stored under the same key that ClassifyDetailActivity reads; the cast holds because the
        // intent extra was read as an ArrayList.
        bundle.putSerializable("discover_classify_index", (ArrayList<CategoryTagBean>) categoryTags);
        Navigator.launch(this, ClassifyDetailActivity.class, bundle);

        // request for the selected category; the response is ignored, only errors are shown
        ApiManager.getInstance().getService().getCategoryBooks(
                String.valueOf(tagBean.getCid()),
                tagBean.getType())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
            }, throwable -> LogUtils.e(throwable.getMessage()));
    }

    /**
     * No presenter is made; the request in onItemClick goes straight through ApiManager.
     */
    @Override
    public DisposableView createPresenter() {
        return null;
    }


}
