/*
 * Shows one of an author's books: a header with cover, name, id and word count, plus three
 * swipeable chapter tabs (list, draft, recycle bin), each backed by a BookChapterFragment.
 * onCreate resolves bookId, builds the tabs and the popup menu, then asks the presenter for
 * chapters and details. The presenter answers through getBookChapterSuccess, getBookDetailSuccess
 * and bookDeleted. EventBus string events trigger the same reloads when chapters or the book
 * change on other screens. initTabs must set up tabTitles, pagerAdapter and navigatorAdapter
 * before any presenter callback arrives, because the callbacks write into them by the fixed
 * indexes 0 to 2.
 */
package com.teltavik.manga.page.author.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.R;
import app.passcard.history.FragmentsAdapter;
import app.listener.TabClickListener;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import app.common.FontSpan;
import app.image.ImageLoader;
import com.teltavik.manga.page.author.contract.BookCenterPresenter;
import com.teltavik.manga.page.author.contract.BookCenterView;
import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.author.model.bean.BookChapterListBean;
import com.teltavik.manga.page.author.presenter.BookCenterPresenterImpl;
import com.teltavik.manga.page.author.view.dialog.PopupMenuDialog;
import com.teltavik.manga.page.author.view.fragment.BookChapterFragment;
import com.teltavik.manga.page.common.adapter.TabNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class BookCenterActivity extends BaseMvpActivity<BookCenterPresenter> implements BookCenterView, TabClickListener {
    /**
     * Serves as both the intent extra key and the saved-state key for the book id.
     */
    public static final String BOOK_ID = "BookCenterActivity.BOOK_ID";
    public PopupMenuDialog popupMenu;
    /**
     * Stays -1 when neither the intent nor the saved state carries BOOK_ID, and that value is then
     * passed to the presenter unchanged.
     */
    public int bookId = -1;
    @BindView(R.id.tv_add_new_chapter)
    public TextView mCreateChapter;
    /**
     * Shared with the tab navigator. initTabs fills it with plain labels, and
     * getBookChapterSuccess replaces them with counted titles. It always holds three entries, in
     * pager order.
     */
    public List<CharSequence> tabTitles = new ArrayList<>();
    @BindView(R.id.tabIndicator)
    public MagicIndicator mTabIndicator;
    @BindView(R.id.vp_container)
    public ViewPager mViewpager;
    public FragmentsAdapter pagerAdapter;
    @BindView(R.id.iv_book_avatar)
    public ImageView mAvatar;
    @BindView(R.id.tv_book_name)
    public TextView mBookName;
    @BindView(R.id.tv_work_id)
    public TextView mWorkId;
    @BindView(R.id.tv_words)
    public TextView mWords;
    public TabNavigatorAdapter navigatorAdapter;
    @Override
    public void initLayout() {
        setContentView(R.layout.activity_book_center);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity whose intent lacks the extra can still reload the
        // same book.
        outState.putInt(BOOK_ID, bookId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extra wins over saved state. The 0 default is never used, because the key is
        // checked first.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(BOOK_ID)) {
            bookId = getIntent().getIntExtra(BOOK_ID, 0);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(BOOK_ID)) {
            bookId = savedInstanceState.getInt(BOOK_ID);
        }
        // initTabs must run before the presenter calls so the adapters already exist when results
        // come back.
        initTabs();
        initPopupMenu();
        mPresenter.getBookChapter(bookId);
        mPresenter.getBookDetail(bookId);
    }

    public final void initPopupMenu() {
        View contentView = View.inflate(this, R.layout.layout_book_eidt_pop, null);
        contentView.findViewById(R.id.tv_edit).setOnClickListener(c -> editBook(c));
        contentView.findViewById(R.id.tv_delete).setOnClickListener(c -> deleteBook(c));
        PopupMenuDialog.Builder builder = new PopupMenuDialog.Builder(this);
        // The popup is offset 10dp horizontally and 42dp vertically, converted to pixels for the
        // current screen density.
        builder.setOffset(new Point(com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(42.0F)));
        builder.setContentView(contentView);
        popupMenu = builder.build();
    }

    private void editBook(View contentView) {
        // The popup is dismissed first so it does not stay over the edit screen. Nothing opens
        // until the presenter holds a loaded book.
        if (popupMenu != null) popupMenu.dismiss();
        if (mPresenter.getBook() != null) {
            startActivity(new Intent(this, CreateBookActivity.class)
                    .putExtra("CreateBookActivity.mode", 1)
                    .putExtra("CreateBookActivity.book", mPresenter.getBook()));
        }

    }

    private void deleteBook(View contentView) {
        if (popupMenu != null) popupMenu.dismiss();
        // Deletion is blocked with a toast only when a book is loaded and getOnline() returns 0.
        // If no book is loaded yet, the delete request still goes out with bookId.
        if (mPresenter.getBook() != null) {
            if (mPresenter.getBook().getOnline() == 0) {
                ToastUtils.show("Book is online");
                return;
            }
        }
        mPresenter.deleteBook(bookId);
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    @OnClick
    public void back(View v) {
        finish();
    }

    @OnClick
    public void menu(View v) {
        if (popupMenu != null) popupMenu.show();
    }

    @OnClick
    public void sort(View v) {
        // Toggles the sort icon's selected state and pushes the same edit-mode flag to all three
        // tab fragments so they stay in step. The casts rely on pager items 0 to 2 being the
        // BookChapterFragments built in initTabs.
        v.setSelected(!v.isSelected());
        ((BookChapterFragment) pagerAdapter.getItem(0)).setEditMode(v.isSelected());
        ((BookChapterFragment) pagerAdapter.getItem(1)).setEditMode(v.isSelected());
        ((BookChapterFragment) pagerAdapter.getItem(2)).setEditMode(v.isSelected());
    }

    public void initTabs() {
        // These placeholder labels last only until the first chapter result replaces them with
        // counted titles.
        tabTitles.add("List");
        tabTitles.add("Draft");
        tabTitles.add("Recycle bin");

        List<Fragment> fragments = new ArrayList<>();
        // All three fragments get the same bookId. Which chapter list each one shows is decided
        // only by its pager index in getBookChapterSuccess.
        fragments.add(BookChapterFragment.newInstance(bookId));
        fragments.add(BookChapterFragment.newInstance(bookId));
        fragments.add(BookChapterFragment.newInstance(bookId));

        CommonNavigator commonNavigator = new CommonNavigator(Utils.getApp());
        commonNavigator.setAdjustMode(true);
        // The activity is passed as the TabClickListener so a tapped tab reaches onTabClick and
        // moves the pager.
        commonNavigator.setAdapter(navigatorAdapter = new TabNavigatorAdapter(this, tabTitles, this));
        mTabIndicator.setNavigator(commonNavigator);

        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps all three fragments alive while swiping, so no
        // tab's chapter list is torn down when it scrolls out of view.
        mViewpager.setOffscreenPageLimit(fragments.size());
        // Makes the indicator highlight follow page swipes. Taps go the other way, through
        // onTabClick.
        ViewPagerHelper.bind(mTabIndicator, mViewpager);
    }

    @Override
    public BookCenterPresenter createPresenter() {
        return new BookCenterPresenterImpl(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChapterModify(String event) {
        // Events are plain strings, and the two checks are independent. A single event matches at
        // most one of them, so it reloads either the chapters or the details.
        if (TextUtils.equals(event, "AuthorEvent.EVENT_CHAPTER_MODIFY")) {
            mPresenter.getBookChapter(bookId);
        }
        if (TextUtils.equals(event, "AuthorEvent.EVENT_NOVEL_MODIFY")) {
            mPresenter.getBookDetail(bookId);
        }
    }

    @OnClick
    public void createChapter(View v) {
        startActivity(new Intent(this, AddChapterActivity.class)
                .putExtra("AddChapterActivity.bookId", bookId));
    }

    @Override
    public void getBookChapterSuccess(BookChapterListBean bookChapterListBean) {
        // Titles are rebuilt from scratch on each result so repeated refreshes never grow the list
        // past three entries.
        tabTitles.clear();
        tabTitles.add(buildTabTitle(getString(R.string.chapter_list, bookChapterListBean.list.count)));
        tabTitles.add(buildTabTitle(getString(R.string.chapter_draft, bookChapterListBean.draft.count)));
        tabTitles.add(buildTabTitle(getString(R.string.chapter_recycle, bookChapterListBean.recycle.count)));
        // The fragments are then filled by fixed index, with 0 as the list, 1 as draft and 2 as
        // recycle, matching the title order above.
        navigatorAdapter.setTitles(tabTitles);

        ((BookChapterFragment) pagerAdapter.getItem(0)).showChapters(bookChapterListBean.list.list);
        ((BookChapterFragment) pagerAdapter.getItem(1)).showChapters(bookChapterListBean.draft.list);
        ((BookChapterFragment) pagerAdapter.getItem(2)).showChapters(bookChapterListBean.recycle.list);
    }

    @Override
    public void getBookDetailSuccess(AuthorBook.ItemsBean bean) {
        // A null detail result leaves the header showing whatever it showed before.
        if (bean != null) {
            ImageLoader.loadRoundImage(this, mAvatar, bean.getCover(), 4);
            mBookName.setText(bean.getBookName());
            mWorkId.setText(getResources().getString(R.string.work_id, bean.getBookId()));
            mWords.setText(getResources().getString(R.string.chapter_words, bean.getWordSize()));
        }
    }

    /**
     * Styles the bracketed count in a tab title. The '(' and the last character get the bold font,
     * and everything from '(' to the end is sized 13dp. For "List(12)", '(' is at index 4 and the
     * end is at 7, so '(' and ')' turn bold and "(12)" is resized. The title must contain '(', or
     * indexOf returns -1 and setSpan rejects the negative start.
     */
    public final SpannableString buildTabTitle(String title) {
        SpannableString ss = new SpannableString(title);
        int indexOfBrackets = title.indexOf("(");
        // The last character is treated as the closing bracket.
        int endIndexOfBrackets = title.length() - 1;
        ss.setSpan(new FontSpan(ResourcesCompat.getFont(this, R.font.akrobat_bold)),
                indexOfBrackets, indexOfBrackets + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new FontSpan(ResourcesCompat.getFont(this, R.font.akrobat_bold)),
                endIndexOfBrackets, endIndexOfBrackets + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(com.blankj.utilcode.util.ConvertUtils.dp2px(13.0F)),
                indexOfBrackets, endIndexOfBrackets + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onTabClick(View view, int index) {
        mViewpager.setCurrentItem(index);
    }

    @Override
    public void bookDeleted() {
        ToastUtils.show("Book delete success");
        // Closes the screen once the deletion is confirmed.
        finish();
    }
}
