/*
 * Loads one ReadFree response and splits it into two lists, the limited-time books and the free
 * books, each with its own BookAdapter and heading. A missing or empty list hides its section, and
 * the empty view shows only when both are empty. The offer's end time drives countDownTick, a
 * Runnable that reposts itself on countDownView every second until the time runs out; onDestroy
 * removes it. Row clicks come back into openBook and toggleLibrary, which call the API and then
 * update both the item and its row's view model.
 */
package com.teltavik.manga.ui.readfree;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.JsonObject;
import com.teltavik.manga.BR;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.mvp.IPresenter;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.base.widgets.SimpleTitleView;
import com.teltavik.manga.data.bean.ReadFree;
import com.teltavik.manga.page.discover.widget.FreeLimitCountDownView;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.bean.RemoveBean;

import api.service.ApiManager;
import app.book.viewmodel.ReadFreeItemViewModel;
import app.common.Navigator;
import app.mvp.ErrorViewHost;
import app.navigation.rx.RxUtils;
import com.teltavik.common.utils.ToastUtils;
import e.w.b.h.f.state.PageState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * "Read free" (link goToNative?page=readFree): the books free for a limited time, with the time
 * left counting down, and the books free to read. A tap opens a book; its library icon adds the
 * book to the library or takes it off.
 */
public class ReadFreeActivity extends BaseMvpActivity<IPresenter> implements ErrorViewHost<Object> {

    /**
     * Views looked up in initViews; every method below assumes they are set.
     */
    public SimpleTitleView titleView;
    public TextView limitTitle;
    public FreeLimitCountDownView countDownView;
    public RecyclerView limitList;
    public TextView freeTitle;
    public RecyclerView freeList;
    public EmptyErrorView emptyErrorView;
    /**
     * One adapter class serves both lists; each instance gets its own layout and the binding
     * variable ids for its two click actions.
     */
    public BookAdapter limitAdapter;
    public BookAdapter freeAdapter;
    /**
     * When the limited-time offer ends, in milliseconds.
     */
    public long freeExpiredAt;
    /**
     * Each tick shows the remaining time and reposts itself a second later while time is left.
     * Example: an end 2.5 s away ticks at 2.5 s, 1.5 s and 0.5 s, then at -0.5 s, and stops; an
     * end already past shows a single tick.
     */
    public final Runnable countDownTick = new Runnable() {
        @Override
        public void run() {
            long left = freeExpiredAt - TimeUtils.getNowMills();
            countDownView.setTime(left);
            if (left > 0) {
                countDownView.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_read_free);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title_view);
        limitTitle = findViewById(R.id.tv_limit_title);
        countDownView = findViewById(R.id.view_free_limit_count_down);
        limitList = findViewById(R.id.rv_limit);
        freeTitle = findViewById(R.id.tv_free_title);
        freeList = findViewById(R.id.rv_free);
        emptyErrorView = findViewById(R.id.empty_error_view);
        titleView.setTitle("Read Free");

        // Limited-time rows: the root opens the book, the status icon toggles the library.
        limitAdapter = new BookAdapter(R.layout.item_limited_time, BR.clickListener, BR.longClickHandler);
        // Free rows: the root opens the book, the background icon toggles the library.
        freeAdapter = new BookAdapter(R.layout.item_new_free, BR.clickListener, BR.itemClickListener);
        setUpList(limitList, limitAdapter);
        setUpList(freeList, freeAdapter);
        loadBooks();
    }

    private void setUpList(RecyclerView list, BookAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    public final void loadBooks() {
        // The empty view's loading state stands in for a progress dialog until a response or an
        // error replaces it.
        showLoadingDialog();
        ApiManager.getInstance().getService().getReadFree()
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(this))
                .subscribe(this::onBooksLoaded, throwable -> showError());
    }

    private void onBooksLoaded(HttpResponse<ReadFree> response) {
        // A non-zero code and missing data both go to the retry view.
        if (response.getCode() != 0 || response.getData() == null) {
            showError();
            return;
        }
        hideEmptyErrorView();
        ReadFree data = response.getData();
        // Null lists become empty, so the visibility checks below work.
        List<ReadFree.Item> limited = data.limitFreeBookList == null ? new ArrayList<>() : data.limitFreeBookList;
        List<ReadFree.Item> free = data.freeBookList == null ? new ArrayList<>() : data.freeBookList;
        limitAdapter.setList(limited);
        freeAdapter.setList(free);
        // The countdown hides along with its list, since it belongs to the limited section.
        int limitVisibility = limited.isEmpty() ? View.GONE : View.VISIBLE;
        limitTitle.setVisibility(limitVisibility);
        limitList.setVisibility(limitVisibility);
        countDownView.setVisibility(limitVisibility);
        freeTitle.setVisibility(free.isEmpty() ? View.GONE : View.VISIBLE);
        freeList.setVisibility(free.isEmpty() ? View.GONE : View.VISIBLE);
        if (limited.isEmpty() && free.isEmpty()) {
            // The empty view was hidden above, so it comes back only when both sections are empty.
            showEmptyErrorView("", "0");
        }
        // The server gives the end of the offer in seconds.
        freeExpiredAt = data.getFreeExpiredTime() * 1000L;
        // Example: an end of 90 seconds becomes 90000 ms. Any tick still queued from an earlier
        // load is removed first, so only one chain runs; the first tick then runs at once.
        countDownView.removeCallbacks(countDownTick);
        countDownTick.run();
    }

    private void showError() {
        showEmptyErrorView("", "1");
        // The retry button reloads everything, including the loading state.
        emptyErrorView.getBtnAction().setOnClickListener(v -> loadBooks());
    }

    private void openBook(ReadFree.Item item) {
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", item.getBookId());
        Navigator.launch(this, BookDetailActivity.class, bundle);
    }

    /**
     * Adds the book to the library, or takes it off when it is there; the row's icon follows.
     */
    private void toggleLibrary(ReadFree.Item item, ReadFreeItemViewModel viewModel) {
        // The item's own flag decides the direction, and onLibraryChanged keeps it in step after
        // each success.
        if (item.getOnLibrary()) {
            RemoveBean removeBean = new RemoveBean();
            // Removal sends the id as a string in a RemoveBean, while adding sends it as a number
            // in a JSON object.
            removeBean.setBookId(String.valueOf(item.getBookId()));
            ApiManager.getInstance().getService().removeFromLibrary(removeBean)
                    .compose(RxUtils.getSchedulers())
                    .as(RxUtils.wrapRequest(this))
                    .subscribe(response -> onLibraryChanged(response, item, viewModel, false),
                            throwable -> ToastUtils.show(R.string.app_please_check_network));
        } else {
            JsonObject params = new JsonObject();
            params.addProperty("bookId", item.getBookId());
            ApiManager.getInstance().getService().addToLibrary(params)
                    .compose(RxUtils.getSchedulers())
                    .as(RxUtils.wrapRequest(this))
                    .subscribe(response -> onLibraryChanged(response, item, viewModel, true),
                            throwable -> ToastUtils.show(R.string.app_please_check_network));
        }
    }

    private void onLibraryChanged(HttpResponse<?> response, ReadFree.Item item, ReadFreeItemViewModel viewModel, boolean added) {
        // Both 0 and 200 count as success; any other code shows the server message and changes
        // nothing.
        if (response.getCode() != 0 && response.getCode() != 200) {
            ToastUtils.show(response.getMsg());
            return;
        }
        // Both are set: the item so that the next tap goes the other way, and the view model so
        // that the bound icon changes now.
        item.setOnLibrary(added);
        viewModel.onLibrary.set(added);
        // The library page listens for this.
        EventBus.getDefault().post(new PageState(item.getBookId(), added));
        ToastUtils.show(added ? R.string.add_library_success : R.string.remove_library_success);
    }

    @Override
    public void onDestroy() {
        // countDownView is null when the activity is destroyed before initViews ran; removing the
        // callback stops the tick from reposting after the screen is gone.
        if (countDownView != null) {
            countDownView.removeCallbacks(countDownTick);
        }
        super.onDestroy();
    }

    @Override
    public EmptyErrorView getErrorView() {
        return emptyErrorView;
    }

    @Override
    public void showEmptyErrorView(String message, String errorType) {
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyErrorView.showEmptyView(message, errorType);
    }

    @Override
    public void hideEmptyErrorView() {
        emptyErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        // As with the list pages, loading is the error view in its "2" state.
        showEmptyErrorView("", "2");
    }

    @Override
    public void hideLoadingDialog() {
        hideEmptyErrorView();
    }

    /**
     * Binds a row layout's view model and its two click variables.
     */
    public class BookAdapter extends BaseQuickAdapter<ReadFree.Item, BaseDataBindingHolder<ViewDataBinding>> {
        /**
         * Binding variable ids, such as BR.clickListener, that receive the open and library
         * listeners.
         */
        public final int openVariable;
        public final int libraryVariable;

        public BookAdapter(int layoutRes, int openVariable, int libraryVariable) {
            super(layoutRes);
            this.openVariable = openVariable;
            this.libraryVariable = libraryVariable;
        }

        @Override
        protected void convert(@NonNull BaseDataBindingHolder<ViewDataBinding> holder, ReadFree.Item item) {
            ViewDataBinding binding = holder.getDataBinding();
            // A row without a data binding is left unbound.
            if (binding == null) {
                return;
            }
            // A fresh view model for each bind; it is passed to toggleLibrary, so a library change
            // reaches this row's icon.
            ReadFreeItemViewModel viewModel = new ReadFreeItemViewModel(item);
            binding.setVariable(BR.viewModel, viewModel);
            binding.setVariable(openVariable, (View.OnClickListener) v -> openBook(item));
            binding.setVariable(libraryVariable, (View.OnClickListener) v -> toggleLibrary(item, viewModel));
            binding.executePendingBindings();
        }
    }
}
