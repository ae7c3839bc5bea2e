/*
 * A compound search box that inflates its own layout and sends typing and submit events to a
 * SearchListener. The text watcher swaps the clear icon and the hint in opposite directions, and
 * it resets the length limit to 10 or 100 after every change. setInputContent writes text with
 * callbackEnabled off, so text set in code never reaches onInputChanged. The watcher is registered
 * in initView, registered again on attach without duplicates, and removed on detach.
 */
package com.teltavik.manga.page.search.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.manga.R;

import app.common.DeviceUtils;

public class SearchInputView extends ConstraintLayout
    implements TextWatcher {

  public EditText inputEdit;
  public ImageView searchIcon;
  public ImageView clearIcon;
  public TextView hintView;
  /**
   * Set through setSearchMenuAction; onTextChanged skips its call while this is null.
   */
  public SearchInputView.SearchListener searchListener;
  /**
   * Only mutes onInputChanged; the icon, hint and length-filter updates still run while it is
   * false.
   */
  public boolean callbackEnabled = true;

  public SearchInputView(Context context) {
    this(context, null);
  }

  public SearchInputView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Both shorter constructors delegate to the three-argument one, so this runs once per instance
   * before any listener can fire.
   */
  public final void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_search_input, this);
    setBackgroundResource(R.drawable.bg_search_box);

    searchIcon = findViewById(R.id.iv_search);
    clearIcon = findViewById(R.id.iv_clear);
    inputEdit = findViewById(R.id.et_input);
    hintView = findViewById(R.id.tv_hint);

    searchIcon.setOnClickListener(this::onClick);
    clearIcon.setOnClickListener(this::onClick);
    inputEdit.addTextChangedListener(this);
    inputEdit.setOnEditorActionListener(this::onEditorAction);
  }

  /**
   * Both icons are routed here, but only the clear icon has an effect. Emptying the text fires
   * onTextChanged, which hides the clear icon and shows the hint again.
   */
  public void onClick(View v) {
    if (v.getId() == R.id.iv_clear) {
      inputEdit.setText("");
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Removing first keeps a single registration when initView already added it.
    inputEdit.removeTextChangedListener(this);
    inputEdit.addTextChangedListener(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with addTextChangedListener in initView and onAttachedToWindow.
    inputEdit.removeTextChangedListener(this);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (searchListener != null && callbackEnabled) searchListener.onInputChanged(s);
    // TextUtils.isEmpty is true for null and for zero length, so the hint shows exactly when the
    // box is empty.
    if (TextUtils.isEmpty(s)) {
      clearIcon.setVisibility(View.GONE);
      hintView.setVisibility(View.VISIBLE);
    } else {
      clearIcon.setVisibility(View.VISIBLE);
      hintView.setVisibility(View.GONE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Input matching the short format gets a tighter length limit
    if (DeviceUtils.isSpecialKeyword(s.toString())) {
      // setFilters replaces the whole filter array, so this limit is the only filter on the field
      // after each change.
      inputEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
    } else {
      inputEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(100)});
    }
  }

  /**
   * Treats the search, done, go and send IME actions, and a hardware Enter key-down, as a submit.
   * An Enter key-up returns false and is not consumed.
   */
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_GO
            || actionId == EditorInfo.IME_ACTION_SEND
            || (event != null
            && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
            && event.getAction() == KeyEvent.ACTION_DOWN)) {
      Editable editable = inputEdit.getText();
      if (!TextUtils.isEmpty(editable)) {
        searchListener.onSearchSubmit(editable);
      }
      // Returns true even when the text is empty, so the action counts as handled without calling
      // onSearchSubmit.
      return true;
    }
    return false;
  }

  public String getInputContent() {
    return inputEdit.getText().toString();
  }

  /**
   * content must be non-null. setText passes through the current length filter, so text can be cut
   * short: 120 characters under a 100 limit leaves 100, the check below fails, and the cursor is
   * not moved.
   */
  public void setInputContent(String content) {
    callbackEnabled = false;
    inputEdit.setText(content);
    if (content.length() <= inputEdit.getText().length())
       inputEdit.setSelection(content.length());
    // TextWatcher callbacks run synchronously inside setText, so turning the flag back on here
    // does not let that change reach the listener.
    callbackEnabled = true;
  }

  public void setSearchMenuAction(SearchInputView.SearchListener listener) {
    this.searchListener = listener;
  }

  public interface SearchListener {
    void onInputChanged(CharSequence text);
    void onSearchSubmit(CharSequence text);
  }

}
