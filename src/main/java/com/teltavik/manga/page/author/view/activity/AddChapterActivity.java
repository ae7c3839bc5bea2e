/*
 * Runs the chapter editor: initViews reads the book and chapter ids from the intent, wires the
 * buttons and the live word counter, and only then asks the presenter for the chapter. The
 * presenter answers through configChapterContent, saveSuccess and deleteSuccess, and the activity
 * checks the input before each save.
 */
package com.teltavik.manga.page.author.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.page.author.contract.AddChapterPresenterContract;
import com.teltavik.manga.page.author.contract.AddChapterViewContract;
import com.teltavik.manga.page.author.model.bean.BookChapterBean;
import com.teltavik.manga.page.author.presenter.AddChapterPresenterImpl;

import com.teltavik.common.utils.ToastUtils;

import java.util.Locale;

/**
 * Writes a chapter of an author's book: a new one (BookCenterActivity, extra
 * "AddChapterActivity.bookId") or one from the chapter list (also "AddChapterActivity.chapterId").
 * "Submit" sends it for review, "Save draft" keeps it as a draft, and "Delete" (only for a saved
 * chapter) moves it to the recycle bin, or removes it for good when it is there already. Every
 * save is announced to the book screen by the presenter, and the screen closes.
 */
public class AddChapterActivity extends BaseMvpActivity<AddChapterPresenterContract> implements AddChapterViewContract {

    public static final String EXTRA_BOOK_ID = "AddChapterActivity.bookId";
    public static final String EXTRA_CHAPTER_ID = "AddChapterActivity.chapterId";

    public EditText titleInput;
    public EditText contentInput;
    public TextView wordsText;
    public TextView stateText;
    public View deleteButton;
    public int bookId;
    public int chapterId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_chapter);
    }

    @Override
    protected AddChapterPresenterContract createPresenter() {
        return new AddChapterPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        // -1 marks a new chapter, which the presenter does not load.
        bookId = getIntent().getIntExtra(EXTRA_BOOK_ID, -1);
        // A missing extra also yields -1, so an intent with only the book id opens an empty
        // chapter.
        chapterId = getIntent().getIntExtra(EXTRA_CHAPTER_ID, -1);
        titleInput = findViewById(R.id.et_title);
        contentInput = findViewById(R.id.et_content);
        wordsText = findViewById(R.id.tv_words);
        stateText = findViewById(R.id.tv_state);
        deleteButton = findViewById(R.id.tv_delete);
        // Only a chapter that already has an id can be deleted, so the button is hidden for -1.
        deleteButton.setVisibility(chapterId == -1 ? View.GONE : View.VISIBLE);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmitClick());
        findViewById(R.id.tv_save).setOnClickListener(v -> onSaveDraftClick());
        // Delete goes through updateChapter with the current title and text, and the screen closes
        // when the presenter calls deleteSuccess.
        deleteButton.setOnClickListener(v -> mPresenter.updateChapter(titleText(), contentText()));
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText in configChapterContent, so the
                // count follows the text.
                showWordCount();
            }
        });
        // Shows 0 Words before any chapter arrives.
        showWordCount();
        // Called last, so every view and listener is ready even if the presenter answers at once.
        mPresenter.loadChapter(bookId, chapterId);
    }

    private void onSubmitClick() {
        // Submitting needs both parts, but the title is trimmed and the text is not, so text made
        // only of spaces passes while a title made only of spaces does not.
        if (TextUtils.isEmpty(titleText()) || TextUtils.isEmpty(contentText())) {
            ToastUtils.show("Please enter the chapter title and content");
            return;
        }
        hideSoftKeyBoard();
        mPresenter.submitChapter(titleText(), contentText());
    }

    private void onSaveDraftClick() {
        // A draft needs only one of the two, so a draft with just a title can be saved.
        if (TextUtils.isEmpty(titleText()) && TextUtils.isEmpty(contentText())) {
            ToastUtils.show("Please enter the chapter title or content");
            return;
        }
        hideSoftKeyBoard();
        mPresenter.saveDraft(titleText(), contentText());
    }

    public final String titleText() {
        return titleInput.getText().toString().trim();
    }

    public final String contentText() {
        // Left untrimmed so the saved text keeps its leading and trailing spaces and line breaks.
        return contentInput.getText().toString();
    }

    /**
     * Words are runs of non-blank characters.
     */
    public final void showWordCount() {
        String text = contentText().trim();
        // The empty check is needed because splitting an empty string returns one empty element.
        // Otherwise "  one two\n three " trims to three runs and gives 3.
        int words = text.isEmpty() ? 0 : text.split("\\s+").length;
        // ENGLISH keeps the digits ASCII whatever the device language.
        wordsText.setText(String.format(Locale.ENGLISH, "%d Words", words));
    }

    @Override
    public void configChapterContent(BookChapterBean chapter) {
        titleInput.setText(chapter.title);
        contentInput.setText(chapter.content);
        // A new chapter has no state to show.
        stateText.setText(chapter.id == -1 ? "" : chapter.getState());
        showWordCount();
    }

    @Override
    public void saveSuccess() {
        ToastUtils.show("Saved successfully");
        finish();
    }

    @Override
    public void deleteSuccess() {
        finish();
    }
}
