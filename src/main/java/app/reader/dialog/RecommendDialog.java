/*
 * A recommendation popup shown while reading: it sizes itself to the screen, shows a randomized
 * match percentage, and asks RecommendBookPresenter for books related to bookId. The presenter
 * calls back through RecommendView2, either filling RecommendAdapter through showRecommendBooks or
 * switching the embedded EmptyErrorView between loading, error and hidden. Tapping a book opens
 * its detail page and dismisses the popup.
 */
package app.reader.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.bean.DiscoverModel;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.mvp.RecommendBookPresenter;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseDialog;
import app.mvp.ErrorViewHelper;
import app.common.Navigator;
import app.databinding.RecommendBaseBinding;
import app.reader.tracker.ReaderTracker;
import app.recommend.mvp.RecommendView2;
import app.recommend.adapter.RecommendAdapter;

import java.util.List;
import java.util.Random;

/**
 * description ：推荐弹窗
 */
public class RecommendDialog extends BaseDialog implements RecommendView2 {
    public final RecommendBookPresenter presenter;
    public RecommendListener listener;
    public int bookId = -1;
    public RecommendAdapter adapter;
    public RecommendBaseBinding binding;

    public RecommendDialog(Context context, int bookId) {
        super(context);
        this.bookId = bookId;
        // The presenter receives this dialog as its view before any views exist;
        // showRecommendBooks uses the adapter, so results must not arrive before initViews has
        // created it.
        presenter = new RecommendBookPresenter(this);
    }

    private void onChangeClick(View v) {
        if (listener != null) {
            listener.onChange();
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The parameter named adapter shadows the field, so the field is read through this.adapter;
     * the tapped book's id is sent under "book_id".
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DiscoverModel.Items.InnerItems innerItems = this.adapter.getItem(position);

        Bundle bundle = new Bundle();
        bundle.putInt("book_id", innerItems.getBookId());

        Navigator.launch(getContext(), BookDetailActivity.class, bundle);
        dismiss();
    }

    private void onRetryClick(View v) {
        // Shows the loading state first, then repeats the request along with its tracker event.
        showLoadingDialog();
        loadRecommend();
    }

    @Override
    public void initDialog(Bundle savedInstanceState, Window window) {
        setCanceledOnTouchOutside(false);

        // For example, on a 1080-pixel-wide screen the dialog is 874 by 1337 pixels, keeping the
        // same ratio on every device.
        int width = (int) (0.81f * ScreenUtils.getScreenWidth());
        window.setLayout(width,
                (int) (1.53f * width));
        // load views
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(window.getContext()),
                R.layout.dialog_recommend_book, null, false);
        setContentView(binding.getRoot());

        initViews();
        // The request starts as soon as the views are ready, each time initDialog runs.
        loadRecommend();
    }

    public final void initViews() {
        // nextInt(14) yields 0 to 13, so the text shows 85% to 98%; a draw of 5 gives "90%".
        String percent = (new Random().nextInt(14)) + 85 + "%";
        String contentText = getContext().getString(R.string.recommended_to_you_descriptions, percent);
        SpannableString ss = new SpannableString(contentText);
        // Colors the first 13 characters of the formatted text; setSpan throws if that text is
        // shorter than 13 characters.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FE582D")), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.recommendDescriptionsText.setText(ss);

        // quitText only notifies the listener and leaves the dialog open, while keepReadingText
        // closes it.
        binding.quitText.setOnClickListener(this::onChangeClick);
        binding.keepReadingText.setOnClickListener(this::onCloseClick);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecommendAdapter();
        binding.recyclerView.setAdapter(adapter);

        // 书籍点击事件
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return binding.emptyErrorView;
    }

    public final void loadRecommend() {
        presenter.requestRecommendBooks(bookId);
        // Reports every request to the tracker with the same book id.
        ReaderTracker.getInstance().onRecommendRequested(bookId);
    }

    @Override
    public void showMessage(int messageResId) {
        ErrorViewHelper.showErrorCode(this, messageResId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, code);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String message, String code) {
        binding.emptyErrorView.setVisibility(View.VISIBLE);
        binding.emptyErrorView.showEmptyView(message, code);
        // The retry listener is set each time the error view is shown, so its action button always
        // repeats the request.
        binding.emptyErrorView.getBtnAction().setOnClickListener(this::onRetryClick);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showLoadingDialog() {
        binding.emptyErrorView.setVisibility(View.VISIBLE);
        binding.emptyErrorView.showEmptyView("", "2");
    }

    public void setListener(RecommendListener l) {
        listener = l;
    }

    @Override
    public void showRecommendBooks(List<DiscoverModel.Items.InnerItems> innerItems) {
        // Replaces the whole list with the presenter's result.
        adapter.setList(innerItems);
    }

    public interface RecommendListener {
        void onChange();
    }
}
