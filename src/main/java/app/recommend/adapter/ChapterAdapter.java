package app.recommend.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.novel.bean.BookBackgroundBean;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.PassCard;
import com.teltavik.manga.page.novel.widget.BookCopyrightView;
import com.teltavik.manga.page.novel.widget.BookPageFooter;
import com.teltavik.manga.page.novel.widget.BookTextView;
import com.teltavik.manga.page.novel.widget.ChapterUnlockView;

import app.reader.core.page.novel.chapter.ChapterItem;
import app.reader.core.page.novel.setting.ReadSettingManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.PageViewHolder> {
    public List<ChapterItem> items = new ArrayList<>(); // 包含内容页、解锁页、版权页
    public BookDetailsBean bookDetails;
    public PassCard passCard;
    /**
     * Boxed flag handed to every unlock page on bind; true until setUseBonusUnlock changes it.
     */
    public Boolean useBonusUnlock = true; // 是否可使用阅读奖励金解锁
    /**
     * Given to each unlock page at bind time; the setter does not rebind, so pages already bound
     * keep the earlier listener until bound again.
     */
    public ChapterUnlockView.UnlockListener unlockListener;

    /** 页item抽象类 */
    public abstract static class PageViewHolder extends RecyclerView.ViewHolder {

        public PageViewHolder(View itemView) {
            super(itemView);
        }

        /** 页面数据绑定 */
        public abstract void bindView(ChapterItem item, int position);

        public abstract boolean handleTouch(MotionEvent event);
    }

    public ChapterItem getItem(int position) {
        // Any position outside 0..size-1 gives null instead of throwing, e.g. with five items both
        // 5 and -1 return null.
        if (items != null && (position >= items.size() || position < 0)) {
            return null;
        }
        return items.get(position);
    }

    public List<ChapterItem> getItems() {
        return items;
    }

    public boolean isLocked(int position) {
        // True only for view type 1, which onCreateViewHolder shows with the unlock page holder.
        return getItemViewType(position) == 1;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry's own view type drives both isLocked and the holder chosen in
        // onCreateViewHolder.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        holder.bindView(items.get(position), position);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View bookPageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_page, parent, false);
            return new ContentPageViewHolder(bookPageView);
        } else if (viewType == 2) {
            View copyrightPageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_copyright, parent, false);
            return new CopyrightPageViewHolder(copyrightPageView);
        } else {
            View unlockPageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_unlock, parent, false);
            return new ChapterUnlockPageViewHolder(unlockPageView);
        }
    }

    public void setData(BookDetailsBean bookDetails, List<ChapterItem> items) {
        this.bookDetails = bookDetails;
        // Empties the owned list and copies the given entries into it, so later changes to the
        // caller's list are not seen; one full notify then rebinds every page.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setUnlockListener(ChapterUnlockView.UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public void setPassCard(PassCard card) {
        passCard = card;
        // Full rebind so every unlock page passes the new card to updatePassCard.
        notifyDataSetChanged();
    }

    public void setUseBonusUnlock(Boolean useBonusUnlock) {
        this.useBonusUnlock = useBonusUnlock;
        // Full rebind so every unlock page receives the new flag.
        notifyDataSetChanged();
    }

    /**
     * Text page: content, header title, footer progress and background are all set again on each
     * bind.
     */
    public class ContentPageViewHolder extends PageViewHolder {
        public LinearLayout header;
        public TextView headerTitle;
        public BookPageFooter footer;
        public BookTextView content;
        public ImageView background;

        public ContentPageViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.page_header);
            headerTitle = itemView.findViewById(R.id.tv_page_header_title);
            footer = itemView.findViewById(R.id.page_footer);
            content = itemView.findViewById(R.id.tv_content);
            background = itemView.findViewById(R.id.iv_background);
        }

        @Override
        public void bindView(ChapterItem item, int position) {
            // Read on every bind, so a page-mode change reaches only pages bound afterwards.
            int pageMode = ReadSettingManager.getInstance().getPageMode();
            // 设置章节内容
            content.setTextContent(item);
            // 页码
            header.setVisibility(pageMode == 1 ? View.VISIBLE : View.GONE);
            // Header and footer show only in page mode 1; in any other mode both are gone.
            footer.setVisibility(pageMode == 1 ? View.VISIBLE : View.GONE);
            headerTitle.setText(item.getChapterName());
            String progress = item.getProgressText();
            // An empty or null progress leaves the footer's earlier text, which may come from a
            // page this holder showed before; refresh runs either way.
            if (!TextUtils.isEmpty(progress)) {
                footer.setProgress(progress);
            }
            footer.refresh();
            // 背景
            BookBackgroundBean backgroundBean = ReadSettingManager.getInstance().getBookBackground();
            int textColorInt;
            // Clears any image and color left from this holder's earlier page before the chosen
            // background is applied.
            background.setImageResource(0);
            background.setBackgroundColor(Color.TRANSPARENT);
            if (backgroundBean.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
                BookBackgroundBean.BackgroundImage image = backgroundBean.getBackgroundImage();
                // The image is loaded only in page mode 1; other modes get a transparent
                // background, but the text color still comes from the image's color string.
                if (pageMode == 1) {
                    Glide.with(background).load(image.getBgImg()).into(background);
                } else {
                    background.setBackgroundResource(R.color.transparent);
                }
                // Color.parseColor takes forms such as #RRGGBB and throws IllegalArgumentException
                // on a string it cannot parse.
                textColorInt = Color.parseColor(image.getBgTextColor());
            } else {
                BookBackgroundBean.BackgroundColor color = backgroundBean.getBackgroundColor();
                background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(Utils.getApp(), color.getBgResource()));
                // Dark mode 0 uses the fixed reading color; any other value uses the color entry's
                // own text color resource.
                if(color.getBgDarkMode()==0){
                    textColorInt = androidx.core.content.ContextCompat.getColor(Utils.getApp(),R.color.book_read_color);
                }else {
                    textColorInt = androidx.core.content.ContextCompat.getColor(Utils.getApp(), color.getTextColor());
                }
            }
            // Only the header title takes the computed color, drawn at 40% opacity.
            headerTitle.setTextColor(textColorInt);
            headerTitle.setAlpha(0.4f);
        }

        @Override
        public boolean handleTouch(MotionEvent event) {
            return false;
        }
    }

    /**
     * Unlock page: shows an unlock view for the chapter plus a header and background, and passes
     * touches in the unlock area to that view.
     */
    public class ChapterUnlockPageViewHolder extends PageViewHolder {
        public ChapterUnlockView unlockView;
        public LinearLayout header;
        public TextView headerTitle;
        public ImageView background;
        /**
         * Coin flag and ad counts kept between binds; false, 0 and 0 until bookDetails is
         * available.
         */
        public boolean coinUnlocked = false;
        public int countAdUnlocked = 0;
        public int adTimesPerDay = 0;

        public ChapterUnlockPageViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.page_header);
            headerTitle = itemView.findViewById(R.id.tv_page_header_title);
            unlockView = itemView.findViewById(R.id.chapter_unlock_view);
            background = itemView.findViewById(R.id.iv_background);
        }

        @Override
        public void bindView(ChapterItem item, int position) {
            // With no bookDetails the values from the previous bind, or the initial defaults, are
            // passed on to bindChapter.
            if (bookDetails != null) {
                coinUnlocked = bookDetails.isCoinUnlocked();
                adTimesPerDay = bookDetails.getAdTimesPerday();
                countAdUnlocked = bookDetails.getCountAdUnlocked();
            }
            // The unlock view gets the pass card, bonus flag and listener before bindChapter
            // receives the coin flag and ad counts.
            unlockView.updatePassCard(passCard);
            unlockView.setUseBonusUnlock(useBonusUnlock);
            unlockView.setChapterUnLockAction(unlockListener);
            unlockView.bindChapter(item, coinUnlocked, countAdUnlocked, adTimesPerDay);
            // 页码
            int pageMode = ReadSettingManager.getInstance().getPageMode();
            // This page has no footer; only the header follows page mode 1.
            header.setVisibility(pageMode == 1 ? View.VISIBLE : View.GONE);
            headerTitle.setText(item.getChapterName());
            // 背景
            BookBackgroundBean backgroundBean = ReadSettingManager.getInstance().getBookBackground();
            int textColorInt;
            // Same background and header-color steps as the content page: reset, then image
            // (loaded only in page mode 1) or color with the dark-mode choice of text color.
            background.setImageResource(0);
            background.setBackgroundColor(Color.TRANSPARENT);
            if (backgroundBean.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
                BookBackgroundBean.BackgroundImage image = backgroundBean.getBackgroundImage();
                if (pageMode == 1) {
                    Glide.with(background).load(image.getBgImg()).into(background);
                } else {
                    background.setBackgroundResource(R.color.transparent);
                }
                textColorInt = Color.parseColor(image.getBgTextColor());
            } else {
                BookBackgroundBean.BackgroundColor color = backgroundBean.getBackgroundColor();
                background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(Utils.getApp(), color.getBgResource()));
                if(color.getBgDarkMode()==0){
                    textColorInt = androidx.core.content.ContextCompat.getColor(Utils.getApp(),R.color.book_read_color);
                }else {
                    textColorInt = androidx.core.content.ContextCompat.getColor(Utils.getApp(), color.getTextColor());
                }
            }
            headerTitle.setTextColor(textColorInt);
            headerTitle.setAlpha(0.4f);
        }

        @Override
        public boolean handleTouch(MotionEvent event) {
            // Whether the touch counts as the page's is left to isTouchInUnlockArea on the unlock
            // view.
            return unlockView.isTouchInUnlockArea(event);
        }
    }

    public class CopyrightPageViewHolder extends PageViewHolder {
        public LinearLayout header;
        public BookPageFooter footer;
        public BookCopyrightView copyrightView;
        public ImageView background;
        public TextView headerTitle;
        public String bookName;
        public String authorName;
        public String copyrightName;

        public CopyrightPageViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.page_header);
            footer = itemView.findViewById(R.id.page_footer);
            copyrightView = itemView.findViewById(R.id.copyright_view);
            background = itemView.findViewById(R.id.iv_background);
            headerTitle = itemView.findViewById(R.id.tv_page_header_title);
        }

        @Override
        public void bindView(ChapterItem item, int position) {
            // Names are cached in fields; without bookDetails they keep their last values, which
            // are null before any bind has seen details.
            if (bookDetails != null) {
                bookName = bookDetails.getBookName();
                authorName = bookDetails.getAuthorName();
                copyrightName = bookDetails.getCopyrightName();
            }
            // 页码
            int pageMode =ReadSettingManager.getInstance().getPageMode();;
            header.setVisibility(pageMode == 1 ? View.VISIBLE : View.GONE);
            footer.setVisibility(pageMode == 1 ? View.VISIBLE : View.GONE);
            headerTitle.setText(item.getChapterName());
            String progress = item.getProgressText();
            // As on content pages, an empty progress keeps the footer's previous text.
            if (!TextUtils.isEmpty(progress)) {
                footer.setProgress(progress);
            }
            footer.refresh();
            // 版权信息
            copyrightView.setCopyright(bookName, authorName, copyrightName);
            // 背景
            BookBackgroundBean backgroundBean = ReadSettingManager.getInstance().getBookBackground();
            int textColorInt;
            // Background steps match the content page; only the header title gets the resulting
            // color, at 40% opacity.
            background.setImageResource(0);
            background.setBackgroundColor(Color.TRANSPARENT);
            if (backgroundBean.getBackgroundType() == BookBackgroundBean.BookBackgroundType.BACKGROUND_IMAGE) {
                BookBackgroundBean.BackgroundImage image = backgroundBean.getBackgroundImage();
                if (pageMode == 1) {
                    Glide.with(background).load(image.getBgImg()).into(background);
                } else {
                    background.setBackgroundResource(R.color.transparent);
                }
                textColorInt = Color.parseColor(image.getBgTextColor());
            } else {
                BookBackgroundBean.BackgroundColor color = backgroundBean.getBackgroundColor();
                background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(Utils.getApp(), color.getBgResource()));
                if(color.getBgDarkMode()==0){
                    textColorInt = androidx.core.content.ContextCompat.getColor(Utils.getApp(),R.color.book_read_color);
                }else {
                    textColorInt = androidx.core.content.ContextCompat.getColor(Utils.getApp(), color.getTextColor());
                }
            }
            headerTitle.setTextColor(textColorInt);
            headerTitle.setAlpha(0.4f);
        }

        @Override
        public boolean handleTouch(MotionEvent event) {
            return copyrightView.dispatchPageTouch(event);
        }


    }

}
