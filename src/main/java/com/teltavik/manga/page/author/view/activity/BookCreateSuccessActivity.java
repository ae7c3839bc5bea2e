/*
 * Confirmation screen shown after a book is created. It displays the book's cover and name and
 * offers a button that opens BookCenterActivity for that book. The avatar, name and id come from
 * the intent or, on recreation, from saved state, and onSaveInstanceState writes them back.
 * createPresenter returns null, and nothing in this class calls a presenter.
 */
package com.teltavik.manga.page.author.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.mvp.IPresenter;
import app.image.ImageLoader;

@SuppressLint("NonConstantResourceId")
public class BookCreateSuccessActivity extends BaseMvpActivity<IPresenter> {
    public static final String BOOK_AVATAR = "BookCreateSuccessActivity.BOOK_AVATAR";
    public static final String BOOK_NAME = "BookCreateSuccessActivity.BOOK_NAME";
    public static final String BOOK_ID = "BookCreateSuccessActivity.BOOK_ID";

    /**
     * These empty defaults, and bookId's 0, remain when neither source supplies values.
     */
    public String bookAvatar = "";
    public String bookName = "";
    public int bookId;
    @BindView(R.id.iv_avatar)
    public ImageView mAvatar;
    @BindView(R.id.tv_book_name)
    public TextView mName;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_book_create_success);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntentData(savedInstanceState);
        showBookInfo();
    }

    public final void loadIntentData(Bundle savedInstanceState) {
        // The intent is used only when it carries a non-empty name. Otherwise saved state is used
        // if it holds the avatar key, and failing both, the defaults stay.
        if (getIntent().getExtras() != null
                && !TextUtils.isEmpty(getIntent().getExtras().getString(BOOK_NAME))) {
            bookAvatar = getIntent().getStringExtra(BOOK_AVATAR);
            bookName = getIntent().getStringExtra(BOOK_NAME);
            bookId = getIntent().getIntExtra(BOOK_ID,0);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(BOOK_AVATAR)) {
            bookAvatar = savedInstanceState.getString(BOOK_AVATAR);
            bookName = savedInstanceState.getString(BOOK_NAME);
            bookId = savedInstanceState.getInt(BOOK_ID);
        }
    }

    public final void showBookInfo() {
        ImageLoader.loadRoundImage(this, mAvatar, bookAvatar, 11);
        mName.setText(bookName);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BOOK_AVATAR, bookAvatar);
        outState.putString(BOOK_NAME, bookName);
        outState.putInt(BOOK_ID, bookId);
    }

    @OnClick
    public void startWrite(View v) {
        // Passes the id under BookCenterActivity's own key, which its onCreate reads first. This
        // screen then finishes so Back does not return to the confirmation.
        startActivity(new Intent(this,BookCenterActivity.class).putExtra(BookCenterActivity.BOOK_ID,bookId));
        finish();
    }
}
