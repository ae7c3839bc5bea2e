/*
 * Builds the reader's overlay menu in code and sends its taps to one MenuAction. initView adds the
 * top menu and a bottom panel with the collapsed setting menu above a four-button bar. It wires
 * each child's listener to forward to menuAction, which is checked for null on every call, so the
 * action may be set late. Both panels start hidden. showMenu and hideMenu change menuShown, the
 * panels' visibility and the system bars together, and onTouchEvent reads menuShown to decide
 * whether to take touches. The night label and the library button are redrawn from
 * ReadSettingManager or from the caller's flag.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;

import app.common.SpUtils;
import app.reader.background.BookBackgroundManager;
import app.reader.core.page.novel.setting.ReadSettingManager;

import java.util.List;

/**
 * The reader's menu, laid over the pages: BookTopMenu at the top (back, title, batch download,
 * more) and at the bottom a bar (contents, settings, night or day, add to library) with
 * BookSettingMenu above it once settings is tapped. While hidden it takes no touches, so they reach
 * the pages; while shown a tap outside its panels hides it. Choices are reported through MenuAction
 * after BookSettingMenu and ReadSettingManager have stored them.
 */
public class BookPageMenu extends FrameLayout {

    /**
     * Every call comes from initView's listeners, toggleNightMode or onBackgroundChosen, and only
     * while menuAction is set. The calls that lead elsewhere (download, contents, auto read) are
     * made after hideMenu has run.
     */
    public interface MenuAction {
        void goBack();

        void onCatalogClick();

        /**
         * The top menu's "more": the reader's other options.
         */
        void onSettingsClick();

        void onAddBookshelfClick();

        void onBatchUnlockClick();

        void onAutoReadClick();

        void onDayModeClick();

        void onNightModeClick();

        /**
         * Also called on a font change, with the text size already stored in ReadSettingManager
         * rather than a new one.
         */
        void onFontSizeChanged(int fontSize);

        void onLineSpacingChanged(float lineSpacing);

        void onModeChanged(int mode);

        /**
         * The background at this index of BookBackgroundManager's list was chosen.
         */
        void onThemeSelected(int index);
    }

    public BookTopMenu topMenu;
    public LinearLayout bottomPanel;
    public BookSettingMenu settingMenu;
    public TextView catalogButton;
    public TextView settingsButton;
    public TextView nightButton;
    public TextView libraryButton;

    public MenuAction menuAction;
    public ImmersionBar immersionBar;
    /**
     * Set only by showMenu and hideMenu; onTouchEvent reads it to decide whether to take a touch.
     */
    public boolean menuShown;
    /**
     * Whether the server offers batch download for this book (see setBatchUnlockButton).
     */
    public boolean downloadOffered = true;

    public BookPageMenu(Context context) {
        super(context);
        initView(context);
    }

    public BookPageMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookPageMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Order matters: settingMenu must exist before its seek bar is set, and nightButton before
     * updateNightButton reads it. No listener here reads menuAction until it is called.
     */
    private void initView(Context context) {
        topMenu = new BookTopMenu(context);
        addView(topMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        topMenu.setTopMenuAction(new BookTopMenu.TopMenuListener() {
            @Override
            public void goBack() {
                if (menuAction != null) {
                    menuAction.goBack();
                }
            }

            @Override
            public void onMoreClick() {
                if (menuAction != null) {
                    menuAction.onSettingsClick();
                }
            }

            @Override
            public void onDownloadClick() {
                // The menu closes and the system bars are reset before the action runs.
                hideMenu();
                if (menuAction != null) {
                    menuAction.onBatchUnlockClick();
                }
            }
        });

        bottomPanel = new LinearLayout(context);
        bottomPanel.setOrientation(LinearLayout.VERTICAL);
        // Clickable, so a touch on the panel's own area is consumed by the panel and never reaches
        // onTouchEvent, which would hide the menu.
        bottomPanel.setClickable(true);
        addView(bottomPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        settingMenu = new BookSettingMenu(context);
        // Starts collapsed; only settingsButton opens it, and showMenu and hideMenu collapse it
        // again.
        settingMenu.setVisibility(GONE);
        bottomPanel.addView(settingMenu, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        settingMenu.setSettingMenuAction(new BookSettingMenu.SettingMenuListener() {
            @Override
            public void onSpacingChanged(float newSpacing) {
                if (menuAction != null) {
                    menuAction.onLineSpacingChanged(newSpacing);
                }
            }

            @Override
            public void onTextSizeChanged(int newTextSize) {
                if (menuAction != null) {
                    menuAction.onFontSizeChanged(newTextSize);
                }
            }

            @Override
            public void onFontChanged(int fontId) {
                // a new font lays the pages out again, as a new size does
                if (menuAction != null) {
                    // Passes the stored size unchanged, so the receiver lays out again at the same
                    // size with the new font.
                    menuAction.onFontSizeChanged(ReadSettingManager.getInstance().getTextSize());
                }
            }

            @Override
            public void onPageModeChanged(int modeId) {
                if (menuAction != null) {
                    menuAction.onModeChanged(modeId);
                }
            }

            @Override
            public void onPageStyleChanged() {
                onBackgroundChosen();
            }

            @Override
            public void onAutoReadClick() {
                hideMenu();
                if (menuAction != null) {
                    menuAction.onAutoReadClick();
                }
            }
        });
        // The bar runs from 0 to 255. A stored value below 0, such as -1, leaves the bar at its
        // default, and so does any context that is not an Activity.
        settingMenu.seekBarBrightness.setMax(255);
        int brightness = ReadSettingManager.getInstance().getBrightness();
        if (brightness >= 0 && context instanceof android.app.Activity) {
            settingMenu.seekBarBrightness.setProgress(brightness);
        }

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setBackgroundColor(ContextCompat.getColor(context, R.color.main_back_ground));
        bottomPanel.addView(bottomBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        catalogButton = barButton(bottomBar, "Contents");
        settingsButton = barButton(bottomBar, "Settings");
        // Empty for now; updateNightButton fills it at the end of initView.
        nightButton = barButton(bottomBar, "");
        libraryButton = barButton(bottomBar, context.getString(R.string.add_to_library));
        catalogButton.setOnClickListener(v -> {
            hideMenu();
            if (menuAction != null) {
                menuAction.onCatalogClick();
            }
        });
        // Opens or closes only the setting panel; the rest of the menu stays shown.
        settingsButton.setOnClickListener(v -> settingMenu.setVisibility(settingMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        nightButton.setOnClickListener(v -> toggleNightMode());
        libraryButton.setOnClickListener(v -> {
            if (menuAction != null) {
                menuAction.onAddBookshelfClick();
            }
        });
        updateNightButton();

        // Both panels start hidden, which matches menuShown's default of false.
        topMenu.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
    }

    /**
     * Width 0 with weight 1 gives each of the four buttons a quarter of the bar. The 14dp padding
     * is converted to pixels, e.g. 14 × 2.5 rounds to 35 at density 2.5.
     */
    private TextView barButton(LinearLayout bar, String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = Math.round(14 * getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        bar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void toggleNightMode() {
        // Inverts the stored flag and saves it before the label update and the callback, so both
        // see the new value. Turning night on calls onNightModeClick; turning it off calls
        // onDayModeClick.
        boolean night = !ReadSettingManager.getInstance().isNightMode();
        ReadSettingManager.getInstance().setNightMode(night);
        updateNightButton();
        if (menuAction != null) {
            if (night) {
                menuAction.onNightModeClick();
            } else {
                menuAction.onDayModeClick();
            }
        }
    }

    private void updateNightButton() {
        // The label names the mode that a tap switches to: "Day" while night mode is on.
        nightButton.setText(ReadSettingManager.getInstance().isNightMode() ? "Day" : "Night");
    }

    /**
     * BookPageStyleSelector has made its choice BookBackgroundManager's current background; the
     * action hears its index.
     */
    private void onBackgroundChosen() {
        // Searches the list in order for the current background by type and id. If nothing
        // matches, index stays 0. Example: for [color 3, image 7, color 5] with current color 5,
        // the index is 2.
        BookBackgroundBean current = BookBackgroundManager.getInstance().getCurrent();
        List<BookBackgroundBean> backgrounds = BookBackgroundManager.getInstance().getBackgrounds();
        int index = 0;
        for (int i = 0; i < backgrounds.size(); i++) {
            if (sameBackground(backgrounds.get(i), current)) {
                index = i;
                break;
            }
        }
        if (menuAction != null) {
            menuAction.onThemeSelected(index);
        }
        // Reads night mode again after the action has run, so the label follows the stored value.
        updateNightButton();
    }

    /**
     * Equal when the types match and then the ids match: image ids for image backgrounds, color
     * ids otherwise. A type mismatch returns false before any id is read.
     */
    private static boolean sameBackground(BookBackgroundBean a, BookBackgroundBean b) {
        if (a.getBackgroundType() != b.getBackgroundType()) {
            return false;
        }
        if (a.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
            return a.getBackgroundImage().getId() == b.getBackgroundImage().getId();
        }
        return a.getBackgroundColor().getId() == b.getBackgroundColor().getId();
    }

    public void setMenuAction(MenuAction menuAction) {
        this.menuAction = menuAction;
    }

    public void setImmersionBar(ImmersionBar immersionBar) {
        this.immersionBar = immersionBar;
    }

    public void setTopPadding(int paddingTop) {
        topMenu.setTopPadding(paddingTop);
    }

    public void setTopMenuTitle(String title) {
        topMenu.setTitle(title);
    }

    public void setBatchUnlockButton(BatchUnlockButton button) {
        if (button != null) {
            // A null button keeps the previous downloadOffered value, but it is still passed to
            // topMenu.
            downloadOffered = button.isShowDownload();
        }
        topMenu.setBatchUnlockButton(button);
    }

    /**
     * True while a batch download runs, which hides the download entry until it ends.
     */
    public void setDownloadState(boolean downloading) {
        topMenu.setDownloadState(downloading);
        // The state is always stored in topMenu. The visibility refresh is skipped when download
        // isn't offered or SpUtils reports it disabled.
        if (downloadOffered && !SpUtils.isDownloadDisabled()) {
            topMenu.updateDownloadVisibility();
        }
    }

    /**
     * Shows the add-to-library button as done once the book is in the library.
     */
    public void setAddToLibrary(boolean added) {
        libraryButton.setText(added ? R.string.in_library : R.string.add_to_library);
        // Disabled and shown at half opacity once added, so this button can't send a second add.
        libraryButton.setEnabled(!added);
        libraryButton.setAlpha(added ? 0.5f : 1f);
    }

    /**
     * Opens the menu, its add-to-library button showing whether the book is in the library.
     */
    public void setOnBookshelf(boolean onBookshelf) {
        setAddToLibrary(onBookshelf);
        showMenu();
    }

    public void showMenu() {
        menuShown = true;
        // The label is refreshed on every open, because the stored mode can change while the menu
        // is closed.
        updateNightButton();
        topMenu.setVisibility(VISIBLE);
        bottomPanel.setVisibility(VISIBLE);
        // The menu always opens with the setting panel collapsed, whatever state it was left in.
        settingMenu.setVisibility(GONE);
        if (immersionBar != null) {
            // Shows the system bars while the menu is open; init applies the flag.
            immersionBar.hideBar(BarHide.FLAG_SHOW_BAR);
            immersionBar.init();
        }
    }

    public void hideMenu() {
        menuShown = false;
        topMenu.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
        settingMenu.setVisibility(GONE);
        if (immersionBar != null) {
            // Hides the status bar again on close; init applies the flag.
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
            immersionBar.init();
        }
    }

    /**
     * A tap outside the panels hides the shown menu; while hidden nothing is taken.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while hidden leaves the touch for the views beneath, such as the pages.
        if (!menuShown) {
            return false;
        }
        // Hides on release, not on press. Returning true for ACTION_DOWN is what makes this view
        // receive the later ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            hideMenu();
        }
        return true;
    }
}
