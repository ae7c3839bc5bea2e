/*
 * Shows a vertical list of suggested books for one type, with an error panel that offers a retry.
 * The first load runs from lazyLoad through loadData and appends the results. refresh sends the
 * same request again and replaces the whole list; it can be started directly or by a sticky
 * GuessRefreshEvent. An optional RefreshListener hears when a refresh starts and ends, and tapping
 * a row opens BookDetailActivity with that row's book id.
 */
package com.teltavik.manga.page.library;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.MyBaseFragment;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.library.bean.GuessBean;
import com.teltavik.manga.page.library.bean.GuessItem;
import com.teltavik.manga.page.library.widget.nestrecycler.manager.NestedLinearLayoutManager;
import com.teltavik.manga.page.novel.BookDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.Navigator;
import app.navigation.rx.RxUtils;
import app.reader.main.page.event.refresh.GuessRefreshEvent;
import app.library.adapter.GuessAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PreferenceBookFragment extends MyBaseFragment {
  public RecyclerView recyclerView;
  public List<GuessItem> items = new ArrayList<>();
  public GuessAdapter adapter;
  @BindView(R.id.empty_error_view)
  public EmptyErrorView emptyErrorView;
  public RefreshListener listener;
  public int type;

  /**
   * Stores type in the arguments bundle under the key "type". initView reads it back from there,
   * so a fragment made any other way has no type to read.
   */
  public static PreferenceBookFragment newInstance(int type) {
    PreferenceBookFragment fragment = new PreferenceBookFragment();
    Bundle bundle=new Bundle();
    bundle.putInt("type",type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_preference_books;
  }

  @Override
  public boolean isSupportEventBus() {
    return true;
  }

  @Override
  public void initView(View rootView) {
    recyclerView = rootView.findViewById(R.id.rv_guess);
    type=getArguments().getInt("type");
    LinearLayoutManager nestedLinearLayoutManager = new NestedLinearLayoutManager(getContext());
    nestedLinearLayoutManager.setSmoothScrollbarEnabled(true);
    nestedLinearLayoutManager.isAutoMeasureEnabled();
    recyclerView.setLayoutManager(nestedLinearLayoutManager);
    recyclerView.setHasFixedSize(true);
    // Turning nested scrolling off stops this list from passing its scroll distance to a scrolling
    // parent.
    recyclerView.setNestedScrollingEnabled(false);
    adapter = new GuessAdapter(items);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(
        (adapter, view, position) -> {
          onItemClick(adapter, view, position);
        });
  }

  @Override
  public void lazyLoad() {
    super.lazyLoad();
    loadData();
  }

  /**
   * Used for the initial load and for retry. A successful response is appended to whatever the
   * adapter already holds, so each successful call adds another batch, and a failure shows the
   * error panel instead.
   */
  public final void loadData() {
    ApiManager.getInstance()
        .getService()
        .getGuessBooks(type)
        .compose(SchedulerProvider.getInstance().applySchedulers())
        .as(RxUtils.wrapRequest(this))
        .subscribe(
            httpResponse -> {
              onGuessLoaded(httpResponse);
            },
            error -> {
              onGuessError(error);
            });
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * Because the event is sticky, the last one posted is also delivered on the main thread as soon
   * as this fragment registers, so a refresh asked for earlier still runs. An event whose refresh
   * flag is false is ignored.
   */
  @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onGuessRefreshEvent(GuessRefreshEvent messageEvent) {
    if (messageEvent.refresh) {
      refresh();
    }
  }

  private void onGuessError(Throwable throwable) throws Exception {
    this.showEmptyErrorView(getActivity().getString(R.string.txt_net_is_error), "1");
  }

  private void onGuessLoaded(HttpResponse response) throws Exception {
    // Code 0 is the only success value. Any other code gets the same network-error panel, with
    // code "1", as a thrown error does.
    if (response.getCode() == 0) {
      emptyErrorView.setVisibility(View.GONE);
      GuessBean bean = (GuessBean) response.getData();
      adapter.addData(bean.getItems());
    } else {
      this.showEmptyErrorView(getActivity().getString(R.string.txt_net_is_error), "1");
    }
  }

  public void showEmptyErrorView(String message, String code) {
    // When the panel is unbound nothing is shown. Each call sets a new retry listener that
    // replaces the old one.
    if (emptyErrorView != null) {
      emptyErrorView.setVisibility(View.VISIBLE);
      emptyErrorView.setShowActionText();
      emptyErrorView.setActionText(R.string.refresh);
      emptyErrorView.setEmptyImageResource(R.drawable.ic_network_error);
      emptyErrorView.showEmptyView(message, code);
      emptyErrorView.getBtnAction().setOnClickListener(view -> onRetryClick(view));
    }
  }

  private void onRetryClick(View view) {
    loadData();
  }

  /**
   * The adapter parameter shadows the field. The item is taken from the clicked adapter's data at
   * that position, and its book id is passed under "book_id".
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    GuessItem item = (GuessItem) adapter.getData().get(position);
    if (item != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("book_id", item.getBookId());
      Navigator.launch(getActivity(), BookDetailActivity.class, bundle);
    }
  }

  /**
   * onLoadStart is followed by one onLoadEnd, sent on success or on error. A failed request or a
   * nonzero code leaves the current list in place and shows no error panel.
   */
  public void refresh() {
    if (listener != null) {
      listener.onLoadStart();
    }
    ApiManager.getInstance()
        .getService()
        .getGuessBooks(type)
        .compose(SchedulerProvider.getInstance().applySchedulers())
        .as(RxUtils.wrapRequest(this))
        .subscribe(
            httpResponse -> {
              onRefreshLoaded(httpResponse);
            },
            error -> {
              onRefreshError(error);
            });
  }

  private void onRefreshError(Throwable throwable) throws Exception {
    if (listener != null) {
      listener.onLoadEnd();
    }
  }

  private void onRefreshLoaded(HttpResponse response) throws Exception {
    if (listener != null) {
      listener.onLoadEnd();
    }
    if (response.getCode() == 0) {
      GuessBean bean = (GuessBean) response.getData();
      // Replaces the adapter's data with the new items instead of appending them as onGuessLoaded
      // does.
      adapter.setNewInstance(bean.getItems());
    }
  }

  /**
   * Returns this so the call can be chained after newInstance.
   */
  public PreferenceBookFragment setListener(RefreshListener listener) {
    this.listener = listener;
    return this;
  }

  public interface RefreshListener {
    void onLoadStart();

    void onLoadEnd();
  }
}
