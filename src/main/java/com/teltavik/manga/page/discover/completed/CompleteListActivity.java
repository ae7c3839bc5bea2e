/*
 * Screen with a title taken from the launching intent, a two-tab pager of BookListFragments (Views
 * and Score), and a genre panel that can be shown or hidden. Genres are fetched once, and a
 * selected "All" entry is put at the front of the list. Picking a genre updates the marks, hides
 * the panel, shows the name on the genre label and posts a TagSelection on the default EventBus,
 * which BookListFragment's `updateTags` receives to reload with that filter. The genre label
 * toggles the panel, and a tap on `frame_other` hides it.
 */
package com.teltavik.manga.page.discover.completed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.teltavik.manga.R;
import com.teltavik.manga.base.BaseNoStatusBarActivity;
import com.teltavik.manga.page.discover.bean.GenresTagsModel;
import com.teltavik.manga.page.discover.completed.widget.SlidingTabView;

import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.navigation.rx.RxUtils;
import app.discover.list.TagAdapter;
import app.discover.list.TagSelection;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CompleteListActivity extends BaseNoStatusBarActivity {

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.slide_tab)
    public SlidingTabView slide_tab;
    @BindView(R.id.tv_genres)
    public TextView tv_genres;
    @BindView(R.id.frame_genres)
    public RelativeLayout frame_genres;
    @BindView(R.id.recyclerview_genres)
    public RecyclerView recyclerView;
    @BindView(R.id.frame_other)
    public View frame_other;

    public FragmentPagerAdapter pagerAdapter;

    public String bookType;
    public TagAdapter genresAdapter;
    public List<GenresTagsModel.ItemsBean> genresList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_completed_list;
    }

    /**
     * The type string passed here becomes the screen title in `initView`.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, CompleteListActivity.class);
        intent.putExtra("book_type", type);
        context.startActivity(intent);
    }

    /**
     * One handler serves the back button, the genre label and the area outside the panel.
     */
    @OnClick({R.id.frame_other, R.id.iv_back, R.id.tv_genres})
    public void onReportClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_genres:
                frame_genres.setVisibility(frame_genres.getVisibility() != View.VISIBLE ?
                        View.VISIBLE : View.GONE);
                // The tag list is pushed to the adapter again each time the panel is toggled.
                genresAdapter.update(genresList);
                break;
            case R.id.frame_other:
                frame_genres.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public final void initGenresView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setAlignItems(4);
        flexboxLayoutManager.setJustifyContent(0);

        genresAdapter = new TagAdapter(this);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(genresAdapter);
        genresAdapter.setListener(this::onGenreSelected);
    }

    /**
     * The listener gets the previously chosen item and the new one; moving the choose flag between
     * them keeps one genre marked.
     */
    private void onGenreSelected(int position, GenresTagsModel.ItemsBean itemFrom, GenresTagsModel.ItemsBean itemTo) {
        itemFrom.setChoose(false);
        itemTo.setChoose(true);
        genresAdapter.notifyDataSetChanged();
        frame_genres.setVisibility(View.GONE);
        tv_genres.setText(itemTo.getName());
        EventBus eventBus = EventBus.getDefault();
        TagSelection tagSelection = new TagSelection();
        tagSelection.setItem(itemTo);
        eventBus.post(tagSelection);
    }

    /**
     * Each tab's position is passed as the fragment's sort key, so Views gives key 0 and Score
     * gives key 1.
     */
    public final void initViewPager() {

        List<String> titles = new ArrayList<>();
        titles.add("Views");
        titles.add("Score");

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
                return BookListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }
        };

        viewpager.setAdapter(pagerAdapter);
        slide_tab.setViewPager(viewpager, titles);
        // The offscreen limit equals the tab count, so both list fragments are kept rather than
        // destroyed when their tab is off screen.
        viewpager.setOffscreenPageLimit(titles.size());
    }

    /**
     * The loading indicator is hidden on both success and error, so a failed request does not
     * leave it showing.
     */
    public final void loadGenres() {
        showLoading();
        ApiManager.getInstance().getService()
                .getGenres()
                .compose(RxUtils.getSchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::onGenresLoaded, this::onGenresError);
    }

    @Override
    public void initView() {
        loadGenres();

        // The title comes from the "book_type" extra set by `start`.
        if (getIntent() != null) {
            bookType = getIntent().getStringExtra("book_type");
            tvTitle.setText(bookType);
        }

        // ViewPager初始化
        initViewPager();
        initGenresView();
        frame_genres.setVisibility(View.GONE);
    }

    /**
     * A null item list returns early, so the previous list is kept. Otherwise the new "All" entry
     * goes in at index 0 and is marked as chosen, so 5 genres from the server give 6 tags with
     * "All" first.
     */
    private void onGenresLoaded(GenresTagsModel bean) throws Exception {
        hideLoading();
        if (bean.getItems() == null) {
            return;
        }

        genresList = bean.getItems();
        GenresTagsModel.ItemsBean itemsBean = new GenresTagsModel.ItemsBean();
        itemsBean.setChoose(true);
        itemsBean.setName("All");
        genresList.add(0, itemsBean);
        genresAdapter.update(genresList);
    }

    private void onGenresError(Throwable throwable) throws Exception {
        hideLoading();
    }
}
