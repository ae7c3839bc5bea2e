/*
 * Screen for writing a new chapter of a book or editing an existing one. The book and chapter ids
 * come from intent extras, and a chapter id of 0 means nothing is previewed. A
 * ChapterEditPresenter, built in createPresenter, does the data work. Its callbacks here
 * (onShowChapterContent, onShowWords and the two success methods) fill the fields or leave the
 * screen. Once a chapter is loaded, its state code decides which inputs stay editable and which
 * buttons show, and the action button acts on that stored chapter. Submit, save and action clicks
 * are debounced, and a keyboard bar follows the soft keyboard's height.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.WorkChapter;
import com.teltavik.manga.page.newauthor.mvp.ChapterEditPresenter;

import com.teltavik.common.utils.ToastUtils;
import app.common.Navigator;
import app.mvp.ErrorViewHelper;
import app.databinding.ActivityChapterCreateBinding;
import app.author.mvp.ChapterEditCallback;
import app.author.mvp.ChapterEditView;
import app.author.form.ChapterBodyWatcher;
import app.author.form.ChapterTitleWatcher;
import com.blankj.utilcode.util.ClickUtils;

import java.util.Locale;

/**
 * 创建章节页面
 */
public class ChapterEditActivity extends BaseMvpActivity<ChapterEditView> implements ChapterEditCallback {

  /**
   * Both extras are read with getIntExtra and a default of 0, so a missing key reads as 0.
   */
  public static final String ARG_KEY_ID = "id";
  public static final String ARG_KEY_BOOK_ID = "bookId";

  public ActivityChapterCreateBinding binding;
  public int chapterId;
  public int bookId;
  /**
   * Set only by onShowChapterContent and null until then; onActionClick checks for null before
   * reading its state.
   */
  public WorkChapter.Item chapter;

  /**
   * Puts no chapter id in the bundle, so createPresenter reads it as 0 and initData skips the
   * preview.
   */
  public static void start(Context context, int bookId) {
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_KEY_BOOK_ID, bookId);
    Navigator.launch(context, ChapterEditActivity.class, bundle);
  }

  @Override
  public void initLayout() {
    binding = ActivityChapterCreateBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  /**
   * 获取章节字数
   */
  public final int countWords() {
    // A word is counted each time a space follows a non-space character, plus one more if the text
    // does not end in a space. Only the ' ' character separates words, so newlines and tabs do
    // not. Example: "ab cd" counts 1 at index 2 and 1 more for the final 'd', giving 2; "  " gives
    // 0.
    String content = binding.etContent.getText().toString();
    int words = 0;
    for (int i = 0; i < content.length(); i++) {
      if (String.valueOf(content.toCharArray()[i]).contains(" ") && i > 0 && !String.valueOf(content.toCharArray()[i - 1]).contains(" ")) {
        words++;
      }
      // Returns early at 201, since the callers in this class only compare the result against 200
      // and 1.
      if (words > 200) {
        return words;
      }
    }
    // Counts the last word, which has no space after it to trigger the loop.
    if (content.length() > 0 && content.charAt(content.length() - 1) != ' ') {
      words++;
    }
    return words;
  }

  @Override
  public ChapterEditView createPresenter() {
    // Storing the ids here is a side effect that initData and the success callbacks later read.
    chapterId = getIntent().getIntExtra(ARG_KEY_ID, 0);
    bookId = getIntent().getIntExtra(ARG_KEY_BOOK_ID, 0);
    return new ChapterEditPresenter(this, chapterId, bookId);
  }

  @Override
  public void chapterEditSuccess() {
    // Goes back to the work details of the same book and closes this editor.
    WorkDetailsActivity.start(this, bookId);
    finish();
  }

  @Override
  public void deleteChapterSuccess() {
    WorkDetailsActivity.start(this, bookId);
    finish();
  }

  /**
   * 初始化数据
   */
  public final void initData() {
    // Only an existing chapter (non-zero id) is asked for its preview; a new chapter starts with
    // empty fields.
    if (chapterId != 0) {
      mPresenter.previewChapter();
    }
  }

  private void onBackClick(View view) {
    finish();
  }

  /**
   * 初始化View
   */
  public final void initView() {
    binding.ivBack.setOnClickListener(this::onBackClick);
    // Each of the three buttons accepts at most one click per 1000 ms, so quick repeat taps do not
    // send duplicate requests.
    ClickUtils.applySingleDebouncing(binding.tvSubmit, 1000L, this::onSubmitClick);
    ClickUtils.applySingleDebouncing(binding.tvSave, 1000L, this::onSaveClick);
    ClickUtils.applySingleDebouncing(binding.tvAction, 1000L, this::onActionClick);
    binding.etTitle.addTextChangedListener(new ChapterTitleWatcher(this));
    binding.etTitle.setOnFocusChangeListener(this::onTitleFocusChanged);
    binding.etContent.addTextChangedListener(new ChapterBodyWatcher(this));
    binding.etContent.setOnFocusChangeListener(this::onContentFocusChanged);
    binding.ivHideKeyboard.setOnClickListener(this::onKeyboardHideClick);
    binding.ivOpenKeyboard.setOnClickListener(this::onShowKeyboardClick);
    binding.ivCloseKeyboard.setOnClickListener(this::onKeyboardDismissClick);
    // 键盘弹出与隐藏监听
    KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardHeightChanged);
  }

  //<editor-fold desc="触发事件">
  private void onKeyboardHideClick(View view) {
    KeyboardUtils.hideSoftInput(ChapterEditActivity.this);
  }

  private void onShowKeyboardClick(View view) {
    KeyboardUtils.showSoftInput(binding.etContent);
  }

  private void onKeyboardDismissClick(View view) {
    KeyboardUtils.hideSoftInput(ChapterEditActivity.this);
  }

  private void onTitleFocusChanged(View v, boolean hasFocus) {
    if (hasFocus) {
      int length = binding.etTitle.getText().length();
      // On focus the shared counter shows the title length over the 128 limit, and the
      // open-keyboard icon replaces the close-keyboard icon.
      binding.tvCount.setText(String.format(Locale.getDefault(), "%d/128", length));
      binding.ivOpenKeyboard.setVisibility(View.VISIBLE);
      binding.ivCloseKeyboard.setVisibility(View.GONE);
    }
  }

  private void onContentFocusChanged(View v, boolean hasFocus) {
    if (hasFocus) {
      // On focus it passes the current body text to the presenter's deleteChapter, the same call
      // onContentTextChanged makes, and swaps the two keyboard icons the other way round from the
      // title.
      mPresenter.deleteChapter(binding.etContent.getText().toString());
      binding.ivOpenKeyboard.setVisibility(View.GONE);
      binding.ivCloseKeyboard.setVisibility(View.VISIBLE);
    }
  }

  private void onKeyboardHeightChanged(int keyboard) {
    // The bar's bottom margin is set to the reported keyboard height so the bar sits right above
    // the keyboard. A height of 0 hides the bar.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.layoutKeyboardBar.getLayoutParams();
    layoutParams.bottomMargin = keyboard;
    binding.layoutKeyboardBar.setLayoutParams(layoutParams);
    if (keyboard > 0) {
      binding.layoutKeyboardBar.setVisibility(View.VISIBLE);
    } else {
      binding.layoutKeyboardBar.setVisibility(View.GONE);
    }
  }

  private void onSubmitClick(View view) {
    // The keyboard is hidden first, so it closes even when a check below stops the submit.
    KeyboardUtils.hideSoftInput(ChapterEditActivity.this);
    String title = binding.etTitle.getText().toString();
    String content = binding.etContent.getText().toString();
    if (TextUtils.isEmpty(title)) {
      ToastUtils.show(R.string.author_title_empty);
      return;
    }
    // Submitting needs at least 200 words; for example, 150 words shows the toast and sends
    // nothing.
    if (countWords() < 200) {
      ToastUtils.show(R.string.author_must_be_least_200_works);
      return;
    }
    mPresenter.updateContent(title, content);
  }

  private void onSaveClick(View view) {
    String title = binding.etTitle.getText().toString();
    String content = binding.etContent.getText().toString();
    // Saving needs only one word and does not check the title, so an empty title can be saved.
    if (countWords() < 1) {
      ToastUtils.show(R.string.author_must_be_least_1_works);
      return;
    }
    mPresenter.saveChapter(title, content);
  }

  private void onActionClick(View view) {
    String title = binding.etTitle.getText().toString();
    String content = binding.etContent.getText().toString();
    // For a chapter id of 0, or before the preview arrives, chapter is null and the click does
    // nothing.
    if (chapter == null) {
      return;
    }
    // State 4 sends the title and body through updateTitle, and state 5 calls publishChapter; any
    // other state is ignored.
    if (chapter.getState() == 4) {
      mPresenter.updateTitle(title, content);
    } else if (chapter.getState() == 5) {
      mPresenter.publishChapter();
    }
  }
  //</editor-fold>

  /**
   * 初始化所有
   */
  @Override
  public void initViews() {
    // Listeners are registered before the preview is requested, so the text that
    // onShowChapterContent sets also reaches the text watchers.
    initView();
    initData();
  }

  @Override
  public void onShowChapterContent(WorkChapter.Item item) {
    // Kept for onActionClick. Both fields are filled before the state switch disables any of them.
    chapter = item;
    binding.etTitle.setText(item.getTitle());
    binding.etContent.setText(chapter.getContent());
    // States 5, 0 and 1 lock both fields. States 0 and 1 also hide the bottom view and the action
    // button. State 3 hides only save and action, state 4 hides the options and title limit, and
    // state 2 also hides action. Any other value leaves the layout unchanged.
    switch (chapter.getState()) {
      case 5:
        binding.etTitle.setEnabled(false);
        binding.etContent.setEnabled(false);
        binding.tvSubmit.setVisibility(View.GONE);
        binding.layoutOptions.setVisibility(View.GONE);
        binding.tvTitleLimit.setVisibility(View.GONE);
        break;
      case 0:
      case 1:
        binding.etTitle.setEnabled(false);
        binding.etContent.setEnabled(false);
        binding.tvSubmit.setVisibility(View.GONE);
        binding.layoutOptions.setVisibility(View.GONE);
        binding.viewBottom.setVisibility(View.GONE);
        binding.tvTitleLimit.setVisibility(View.GONE);
        binding.tvAction.setVisibility(View.GONE);
        break;
      case 3:
        binding.tvSave.setVisibility(View.GONE);
        binding.tvAction.setVisibility(View.GONE);
        break;
      case 4:
        binding.layoutOptions.setVisibility(View.GONE);
        binding.tvTitleLimit.setVisibility(View.GONE);
        break;
      case 2:
        binding.layoutOptions.setVisibility(View.GONE);
        binding.tvTitleLimit.setVisibility(View.GONE);
        binding.tvAction.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public void onShowWords(int words) {
    // tvCount is also the title counter, so it shows whichever of the word count or the title
    // length was written last.
    binding.tvWords.setText(String.format(Locale.getDefault(), "%d Words", words));
    binding.tvCount.setText(String.format(Locale.getDefault(), "%d Words", words));
  }

  /**
   * Opens the editor for an existing chapter; a non-zero chapterId makes initData request its
   * preview.
   */
  public static void start(Context context, int bookId, int chapterId) {
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_KEY_ID, chapterId);
    bundle.putInt(ARG_KEY_BOOK_ID, bookId);
    Navigator.launch(context, ChapterEditActivity.class, bundle);
  }

  public void onContentTextChanged(Editable editable) {
    mPresenter.deleteChapter(binding.etContent.getText().toString());
  }

  public void onTitleTextChanged(Editable editable) {
    // Example: a 128-character title shows "128/128" and the limit notice, while 127 characters
    // hides the notice.
    int length = editable.length();
    binding.tvCount.setText(String.format(Locale.getDefault(), "%d/128", length));
    if (length >= 128) {
      binding.tvTitleLimit.setVisibility(View.VISIBLE);
    } else {
      binding.tvTitleLimit.setVisibility(View.GONE);
    }
  }

  //<editor-fold desc="BaseMvpViewMvpActivityCallback">
  @Override
  public void showMessage(String message, int errorTypeId) {
    // Every message, error-view and loading callback below passes this activity to
    // ErrorViewHelper, so their look is decided there.
    ErrorViewHelper.showErrorUnlessIgnored(this, message, errorTypeId);
  }

  @Override
  public void showMessage(String message) {
    ErrorViewHelper.showErrorToast(this, message);
  }

  @Override
  public void showMessage(int messageId) {
    ErrorViewHelper.showErrorCode(this, messageId);
  }

  @Override
  public void showEmptyErrorView(String title, String errMsg) {
    ErrorViewHelper.showErrorView(this, title, errMsg);
  }

  @Override
  public void hideEmptyErrorView() {
    ErrorViewHelper.hideErrorView(this);
  }

  @Override
  public EmptyErrorView getErrorView() {
    return ErrorViewHelper.findErrorView(this);
  }

  @Override
  public void showLoadingDialog() {
    ErrorViewHelper.showNoNetworkView(this);
  }

  @Override
  public void hideLoadingDialog() {
    ErrorViewHelper.removeErrorView(this);
  }
  //</editor-fold>
}
