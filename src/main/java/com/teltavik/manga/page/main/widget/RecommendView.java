/*
 * Overlay panel that shows a recommended-book list for five seconds. show makes the view
 * invisible, loads the cover and requests data. fillRecommendData builds the adapter list, makes
 * the view visible, then starts a timer that calls hide. hide, reached from the close button, the
 * timer or an empty response, makes the view gone, disposes the timer and recycles the cover
 * bitmap.
 */
package com.teltavik.manga.page.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;

import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.HomeRecommendData;
import com.teltavik.manga.page.novel.bean.RootRecommendBean;
import com.teltavik.manga.page.novel.bean.SecondRecommendBean;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.image.ImageLoader;
import app.navigation.rx.RxUtils;
import app.recommend.adapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecommendView extends ConstraintLayout {
    public ImageView coverView;
    public Bitmap coverBitmap;
    public MultiTypeAdapter adapter;
    public AppCompatImageView closeButton;
    /**
     * Holds only the auto-close timer, not the network request, so hide does not cancel a request
     * that is still in flight.
     */
    public Disposable loadDisposable;

    public RecommendView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void hide() {
        setVisibility(View.GONE);
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverBitmap.recycle();
        }
    }

    public final void initView(Context context) {
        inflate(context, R.layout.recommend_view_layout, this);
        coverView = findViewById(R.id.image_cover);
        RecyclerView recyclerView = findViewById(R.id.rv_recyclerview);
        closeButton = findViewById(R.id.tv_close);
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);
        // Asks the list to run its layout animation on the next layout pass.
        recyclerView.scheduleLayoutAnimation();
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        hide();
    }

    public final void loadRecommendData() {
        List arrayList1 = new ArrayList<>();
        // The request is tied to the hosting context through RxUtils.wrapRequest, so that context
        // must be a LifecycleOwner or the cast throws. Errors are swallowed, which leaves the view
        // invisible when it was opened through show.
        ApiManager.getInstance().getService().getHomeRecommend()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .as(RxUtils.wrapRequest((LifecycleOwner) getContext()))
                .subscribe(it -> fillRecommendData(arrayList1, it), throwable -> {
                });
    }

    private void fillRecommendData(List arrayList1, HomeRecommendData it) throws Exception {
        // A null response, null items or an empty list hides the panel instead of showing it.
        if (it == null || it.getItems() == null || it.getItems().size() <= 0) {
            hide();
            return;
        }
        List<HomeRecommendData.ItemsBean> items = it.getItems();
        // Each item becomes one root node holding a one-element child list with its name, chapter,
        // types and progress. Only the first item, i == 0, starts expanded.
        for (int i = 0; i < items.size(); i++) {

            HomeRecommendData.ItemsBean itemsBean = items.get(i);
            List<com.chad.library.adapter.base.entity.node.BaseNode> arrayList2 = new ArrayList<>();
            SecondRecommendBean secondRecommendBean = new SecondRecommendBean();
            secondRecommendBean.setBookId(itemsBean.getBookId());
            secondRecommendBean.setBookName(itemsBean.getBookName());
            secondRecommendBean.setChapter(itemsBean.getChapter());
            secondRecommendBean.setRecommend(itemsBean.isIsRecommend());
            secondRecommendBean.setTypes(itemsBean.getTypes());
            secondRecommendBean.setProgress(itemsBean.getProgress());
            arrayList2.add(secondRecommendBean);
            RootRecommendBean rootRecommendBean = new RootRecommendBean();
            rootRecommendBean.setBookId(itemsBean.getBookId());
            rootRecommendBean.setCover(itemsBean.getCover());
            rootRecommendBean.setRecommend(itemsBean.isIsRecommend());
            rootRecommendBean.setSecondRecommendBeanData(arrayList2);
            rootRecommendBean.setExpanded(i == 0);
            arrayList1.add(rootRecommendBean);
        }
        // The list is reversed after it is built, so with three items the expanded first item ends
        // up last, at position 2.
        Collections.reverse(arrayList1);
        adapter.setList(arrayList1);
        //5秒后自动关闭
        loadDisposable = Observable.timer(5, TimeUnit.SECONDS)
                .compose(RxUtils.getSchedulers())
                .subscribe(this::onLoadTimeout, throwable -> {
                });
        setVisibility(View.VISIBLE);
    }

    private void onLoadTimeout(Long aLong) throws Exception {
        hide();
    }

    public void show() {
        // INVISIBLE keeps the view in the layout while data loads; fillRecommendData or hide later
        // sets it to VISIBLE or GONE.
        setVisibility(View.INVISIBLE);
        ImageLoader.loadCover(getContext(), coverView);
        loadRecommendData();
    }
}
