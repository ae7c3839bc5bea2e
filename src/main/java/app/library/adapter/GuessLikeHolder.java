/*
 * A list row that shows two preference-book fragments in a ViewPager, with a tab indicator above
 * it and a refresh button. Tab taps, page swipes and refresh clicks all go through currentIndex.
 * That index picks the fragment to refresh and the fragment whose list currentRecyclerView
 * returns. Each fragment reports the start and end of its loads back here through RefreshListener,
 * which starts and cancels the refresh icon's animation.
 */
package app.library.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.library.PreferenceBookFragment;

import analytics.EventLogger;
import app.listener.TabClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class GuessLikeHolder extends RecyclerView.ViewHolder implements PreferenceBookFragment.RefreshListener,
        TabClickListener, ViewPager.OnPageChangeListener {

    /**
     * Index of the visible page, 0 or 1. onTabClick and onPageSelected keep it up to date, and the
     * refresh click handler and currentRecyclerView read it.
     */
    public int currentIndex;
    public List<CharSequence> tabTitles = new ArrayList<>();
    public List<PreferenceBookFragment> bookFragments = new ArrayList<>();
    public MagicIndicator magicIndicator;
    public LibraryPagerAdapter pagerAdapter;
    public TextView refreshText;
    public ImageView refreshIcon;
    public Animation refreshAnimation;
    public ViewPager viewPager;

    public GuessLikeHolder(View itemView, Fragment fragment) {
        super(itemView);
        tabTitles.add("May you like");
        tabTitles.add("iStory Best");
        magicIndicator = itemView.findViewById(R.id.rg_title);
        refreshAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.anim_book_refresh);
        // Linear interpolation keeps the refresh spin at a constant speed instead of easing in and
        // out.
        LinearInterpolator lin = new LinearInterpolator();
        refreshAnimation.setInterpolator(lin);
        TextView guessYouLikeText = itemView.findViewById(R.id.tv_guess_you_like);
        viewPager = itemView.findViewById(R.id.vp_fragments);
        refreshIcon = itemView.findViewById(R.id.iv_refresh);
        // tabClickListener is set by a field initializer, which runs before the constructor body,
        // so it is already non-null when it is attached here.
        refreshIcon.setOnClickListener(tabClickListener);
        refreshText = itemView.findViewById(R.id.tv_refresh);
        refreshText.setOnClickListener(tabClickListener);

        // Page 0 gets fragment type 1 and page 1 gets type 2. This list's order must match
        // tabTitles, because both are indexed by currentIndex.
        bookFragments.add(getBookFragment(1));
        bookFragments.add(getBookFragment(2));

        CommonNavigator commonNavigator = new CommonNavigator(Utils.getApp());
        TabAdapter adapter = new TabAdapter(tabTitles, this);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);

        // With this behavior only the visible fragment is resumed, and the other is held at the
        // started state.
        pagerAdapter = new LibraryPagerAdapter(fragment.getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, bookFragments);
        viewPager.setAdapter(pagerAdapter);
        // With two titles the limit is 2, which keeps both fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // ViewPagerHelper makes the indicator follow swipes, and this listener also keeps
        // currentIndex in step with the page.
        viewPager.addOnPageChangeListener(this);


    }

    /**
     * Registers this holder as the fragment's refresh listener, so that fragment's loads drive the
     * icon animation.
     */
    private PreferenceBookFragment getBookFragment(int type) {
        PreferenceBookFragment fragment = PreferenceBookFragment.newInstance(type);
        fragment.setListener(this);
        return fragment;
    }

    @Override
    public void onLoadStart() {
        refreshAnimation.start();
        refreshIcon.startAnimation(refreshAnimation);
    }

    @Override
    public void onLoadEnd() {
        refreshAnimation.cancel();
    }

    /**
     * Returns the selected fragment's RecyclerView, or null when that fragment has none.
     */
    public RecyclerView currentRecyclerView() {
        if (bookFragments.get(currentIndex).getRecyclerView() != null) {
            return bookFragments.get(currentIndex).getRecyclerView();
        }
        return null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are mapped, and any other position leaves currentIndex unchanged.
        switch (position) {
            case 0:
                currentIndex = 0;
                break;
            case 1:
                currentIndex = 1;
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    // Refreshes the fragment of the currently selected tab
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Logs a different event name for each tab before the refresh. The refresh icon and
            // the refresh text share this one listener.
            if (currentIndex == 0) {
                EventLogger.logLibraryClick("likeRefresh");
            } else {
                EventLogger.logLibraryClick("bestRefresh");
            }
            bookFragments.get(currentIndex).refresh();
        }
    };

    @Override
    public void onTabClick(View view, int position) {
        // Any position other than 0 is logged as the second tab. currentIndex is then set directly
        // as well as through onPageSelected.
        if (position == 0) {
            EventLogger.logLibraryClick("like");
        } else {
            EventLogger.logLibraryClick("best");
        }
        viewPager.setCurrentItem(position);
        currentIndex = position;
    }
}
