/*
 * Provides the form for creating a new book or editing an existing one, with fields for name,
 * genre, summary, tags, cover and, in edit mode only, the book state. The form starts from intent
 * extras, or from saved state after the activity is recreated. Pickers, dialogs and child
 * activities write their choices into the shared fields genreId, bookStateId, coverUrl and
 * tagFlow, and each change to the name or genre re-checks whether submit is enabled. submit hands
 * these fields to the presenter, which reports back through submitSuccess, updateSuccess,
 * uploadAvatarSuccess and getBookGenresSuccess.
 */
package com.teltavik.manga.page.author.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.util.FastClickChecker;
import app.common.DeviceUtils;
import app.common.SoftKeyboardFixer;
import com.teltavik.manga.base.widgets.DialogHeadView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.author.TagViewHelper;
import com.teltavik.manga.page.author.contract.CreateBookPresenter;
import com.teltavik.manga.page.author.contract.CreateBookView;
import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.author.model.bean.BookGenresBean;
import com.teltavik.manga.page.author.model.bean.BookTagBean;
import com.teltavik.manga.page.author.presenter.CreateBookPresenterImpl;
import com.teltavik.manga.page.author.view.dialog.BookStateDialog;
import com.teltavik.manga.page.author.view.view.SimpleWheelSelector;
import com.teltavik.manga.page.author.view.view.TagView;
import app.image.ImageLoader;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huantansheng.easyphotos.EasyPhotos;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CreateBookActivity extends BaseMvpActivity<CreateBookPresenter> implements CreateBookView {

    /**
     * Extra and bundle keys; onCreate and onSaveInstanceState use the same keys, so intent extras
     * and saved state are read the same way.
     */
    public static final String BOOK_BEAN = "CreateBookActivity.book";
    public static final String MODE = "CreateBookActivity.mode";
    public static final int MODE_CREATE = 0;
    public static final int MODE_EDIT = 1;

    @BindView(R.id.iv_book_avatar)
    public ImageView mAvatar;
    @BindView(R.id.et_book_name_input)
    public EditText mBookName;
    @BindView(R.id.book_genres)
    public TextView mBookGenres;
    @BindView(R.id.et_book_summary_input)
    public EditText mBookSummary;
    @BindView(R.id.tv_book_tags)
    public TextView mBookTag;
    @BindView(R.id.tv_submit)
    public TextView mSubmit;
    @BindView(R.id.tv_book_state)
    public TextView mBookState;
    @BindView(R.id.tv_book_state_title)
    public TextView mBookStateTitle;
    @BindView(R.id.tv_book_state_line)
    public View mBookStateLine;
    @BindView(R.id.tv_words)
    public TextView mBookSummaryWords;
    @BindView(R.id.tv_tags_container)
    public TagView mTagView;
    @BindView(R.id.empty_error_view)
    public EmptyErrorView mEmptyErrorView;
    @BindView(R.id.view_line)
    public View viewLine;
    public int mode;
    public String coverUrl = "";

    public TagViewHelper tagFlow;
    public DialogHeadView headDialog;
    public List<BookGenresBean> genres = new ArrayList<>();
    /**
     * Defaults to 1 and changes only when the state dialog reports a selection; fillFromBook does
     * not set it from the edited book.
     */
    public int bookStateId = 1;
    /**
     * -1 means no genre is chosen yet, and updateSubmitEnabled keeps submit disabled while it
     * holds.
     */
    public int genreId = -1;
    /**
     * Stays -1 in create mode; fillFromBook sets it to the edited book's id.
     */
    public int bookId = -1;
    public AuthorBook.ItemsBean book;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_create_book);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftKeyboardFixer.attach(this);
        // Intent extras take priority, and saved state is read only when the intent carries no
        // MODE; with neither, mode stays MODE_CREATE (0) and book stays null.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(MODE)) {
            mode = getIntent().getIntExtra(MODE, MODE_CREATE);
            book = getIntent().getParcelableExtra(BOOK_BEAN);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(MODE)){
            mode = savedInstanceState.getInt(MODE, MODE_CREATE);
            book = savedInstanceState.getParcelable(BOOK_BEAN);
        }
        // fillFromBook calls setTags, which uses tagFlow; tagFlow is created in initViews, so
        // initViews must have run before this point.
        fillFromBook();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MODE, mode);
        outState.putParcelable(BOOK_BEAN, book);
    }

    @OnClick
    public void submit(View v) {
        // Returns early on a rapid repeat click so that the presenter does not receive a second
        // request.
        if (new FastClickChecker().isFastClick(v)) return;

        List<Integer> tags = new ArrayList<>();
        // Each tag held by tagFlow is cast to BookTagBean, and only its tagId is sent.
        for (int i = 0; i < tagFlow.getTags().size(); i++) {
            tags.add(((BookTagBean) tagFlow.getTags().get(i)).tagId);
        }
        // The last argument tells the presenter whether this is a create (true) or an update
        // (false).
        mPresenter.submit(bookId, coverUrl, mBookName.getText().toString(), genreId,
                bookStateId, mBookSummary.getText().toString(), tags, mode == MODE_CREATE);
    }

    @Override
    public void showLoadingDialog() {
        mEmptyErrorView.setVisibility(View.VISIBLE);
        mEmptyErrorView.showEmptyView("", "3");
    }

    /** Fills the form with the book being edited. */
    public final void fillFromBook() {
        // The book state row is only meaningful for an existing book, so its title, divider and
        // value are hidden in create mode.
        mBookStateTitle.setVisibility(mode == MODE_CREATE ? View.GONE : View.VISIBLE);
        mBookStateLine.setVisibility(mode == MODE_CREATE ? View.GONE : View.VISIBLE);
        mBookState.setVisibility(mode == MODE_CREATE ? View.GONE : View.VISIBLE);

        if (mode == MODE_EDIT && book != null) {
            // Presetting coverUrl means an edit submitted without a new photo still sends the
            // existing cover.
            coverUrl = book.getCover();
            // A book with no type leaves genreId at -1, so submit stays disabled until a genre is
            // picked.
            genreId = book.getType() == null ? -1 : book.getType().categoryId;
            bookId = book.getBookId();
            Glide.with(this)
                    .load(book.getCover())
                    .transform(new RoundedCorners(ConvertUtils.dp2px(4.0F)))
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .into(mAvatar);
            mBookName.setText(book.getBookName());
            mBookState.setText(book.getStateName());
            mBookGenres.setText(book.getType() == null ? "" : book.getType().categoryName);
            mBookSummary.setText(book.getIntro());
            setTags(book.getTags());
        }
    }

    @OnClick
    public void avatar(View v) {
        headDialog.show();
    }

    public final void setTags(List<BookTagBean> beans) {
        // A null or empty list shows the divider and the placeholder label and hides the tag
        // container. For example, three tags hide both the divider and the label and show the
        // container.
        if (beans == null || beans.size() == 0) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
        tagFlow.setTags(beans);
        mBookTag.setVisibility(ObjectUtils.isEmpty(beans) ? View.VISIBLE : View.GONE);
        mTagView.setVisibility(!ObjectUtils.isEmpty(beans) ? View.VISIBLE : View.GONE);
    }

    /**
     * Called through tagFlow's empty listener. It swaps back to the placeholder label but leaves
     * viewLine as it is.
     */
    private void showTagView() {
        mBookTag.setVisibility(View.VISIBLE);
        mTagView.setVisibility(View.GONE);
    }

    @OnClick
    public void addTags(View v) {
        Intent addTag = new Intent(this, AddTagActivity.class);
        // Sends a copy of the current tags so the picker can preselect them; onActivityResult
        // reads the picker's reply under "result_tags".
        addTag.putParcelableArrayListExtra("extra_tags", new ArrayList<>(tagFlow.getTags()));
        // 11: tag picker request
        startActivityForResult(addTag, 11);
    }

    private void setBookState(int stateId, String stateName) {
        mBookState.setText(stateName);
        bookStateId = stateId;
        updateSubmitEnabled();
    }

    public final void updateSubmitEnabled() {
        // Only the name and genre are required. For example, name "A" with genreId -1 gives false,
        // and the same name with genreId 5 gives true; summary, cover and tags are not checked.
        boolean enabled = !TextUtils.isEmpty(mBookName.getText()) && genreId != -1;
        mSubmit.setEnabled(enabled);
    }

    @Override
    public void initViews() {
        // Starts loading genres right away so that bookGenres usually finds the list already
        // filled when it is tapped.
        mPresenter.loadBookGenres(true);
        tagFlow = new TagViewHelper(this);
        tagFlow.attach(mTagView);
        // Keeps the placeholder label in sync when the user removes the last tag inside the tag
        // view.
        tagFlow.setOnEmptyListener(this::showTagView);
        headDialog = new DialogHeadView(this);
        headDialog.setCallBack(new DialogHeadView.HeadInterface() {
            @Override
            public void clickPhotograph() {
                // The camera and the album both use request code 12, so onActivityResult handles
                // them in one branch. The authority must match a FileProvider declared for this
                // package.
                EasyPhotos.createCamera(CreateBookActivity.this).setFileProviderAuthority(getPackageName() + ".fileprovider").start(12);
            }

            @Override
            public void clickPhotoAlbum() {
                EasyPhotos.createAlbum(CreateBookActivity.this, false, ImageLoader.getInstance()).setPuzzleMenu(false).setCleanMenu(false).start(12);
            }

            @Override
            public void clickCancel() {
                headDialog.dismiss();
            }
        });
        mBookName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onBookNameChanged(s);
            }
        });
        mBookSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onSummaryChanged(s);
            }
        });
    }

    @Override
    public CreateBookPresenter createPresenter() {
        return new CreateBookPresenterImpl(this);
    }

    @OnClick
    public void bookState(View v) {
        BookStateDialog dialog = new BookStateDialog(this);
        dialog.setOnStateSelectedListener(this::setBookState);
        dialog.show();
    }

    @Override
    public void submitSuccess(int bookId) {
        // The new book's name, cover and id are passed to the success screen. The bookId parameter
        // shadows the field here.
        startActivity(new Intent(this, BookCreateSuccessActivity.class)
                .putExtra("BookCreateSuccessActivity.BOOK_NAME", mBookName.getText().toString())
                .putExtra("BookCreateSuccessActivity.BOOK_AVATAR", coverUrl)
                .putExtra("BookCreateSuccessActivity.BOOK_ID", bookId));
        // Closing the form means Back from the success screen does not return to a filled-in form.
        finish();
    }

    private void onBookNameChanged(Editable s) {
        updateSubmitEnabled();
    }

    private void onSummaryChanged(Editable s) {
        // The word count is taken from the whole summary on each edit and formatted into the
        // book_summary_words string.
        mBookSummaryWords.setText(getString(R.string.book_summary_words, DeviceUtils.countWords(s.toString())));
    }

    @Override
    public void updateSuccess() {
        finish();
    }

    @OnClick
    public void bookGenres(View v) {
        // When no genres have been loaded yet, it requests them, and getBookGenresSuccess opens
        // the picker once they arrive; otherwise it opens the picker directly.
        if (ObjectUtils.isEmpty(genres)) {
            mPresenter.loadBookGenres(false);
        } else {
            showGenrePicker();
        }
    }

    public final void showGenrePicker() {
        SimpleWheelSelector<BookGenresBean> selector = new SimpleWheelSelector<BookGenresBean>(this) {
            @Override
            public String formatItem(BookGenresBean item) {
                // The wheel displays each genre by its categoryName.
                return item.categoryName;
            }
        };
        selector.setItems(genres);
        selector.setOnItemSelectedListener(this::onGenreSelected);
        selector.show();
    }

    private void onGenreSelected(BookGenresBean genre) {
        mBookGenres.setText(genre.categoryName);
        genreId = genre.categoryId;
        updateSubmitEnabled();
    }

    @Override
    public void getBookGenresSuccess(List<BookGenresBean> bookGenresBeans, boolean isCache) {
        genres = bookGenresBeans;
        // The picker opens only for a result whose isCache is false. Otherwise the list is only
        // stored for the next tap.
        if (!isCache) {
            showGenrePicker();
        }
    }

    @Override
    public void uploadAvatarSuccess(String image) {
        // Until this arrives, coverUrl keeps its previous value (the old cover or ""), so a submit
        // made before the upload finishes sends that previous value.
        coverUrl = image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves both the tags and the cover unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11 && data != null) {
                setTags(data.getParcelableArrayListExtra("result_tags"));
            }
            // 12: photo album or camera request
            if (requestCode == 12 && data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (!ObjectUtils.isEmpty(resultPhotos)) {
                    // Only the first returned photo is used. It is uploaded from its file path,
                    // while the preview is drawn at once from its uri.
                    Photo photo = resultPhotos.get(0);
                    mPresenter.uploadAvatar(this, photo.path);
                    Glide.with(this).load(photo.uri)
                            .transform(new RoundedCorners(ConvertUtils.dp2px(4.0F)))
                            .into(mAvatar);
                }
            }
        }
    }

    @Override
    public EmptyErrorView getErrorView() {
        // Returns the same view that showLoadingDialog makes visible.
        return mEmptyErrorView;
    }
}
