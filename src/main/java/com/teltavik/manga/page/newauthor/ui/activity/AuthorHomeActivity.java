/*
 * Hosts the author home: a ViewPager of three fragments kept in step with a custom tabView, where
 * each page shows its own title frame and the first page also shows an inbox red dot. Tab taps
 * move the pager, and pager changes refresh the tab view; both paths end in updateTabVisibility.
 * Unread state comes from the AuthorMessageProvider singleton. It is read directly whenever the
 * first page is shown, and pushed through a listener afterwards. initViews wires the buttons, then
 * builds the pager, then registers for messages.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.passcard.history.FragmentsAdapter;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import app.common.Navigator;
import app.databinding.AuthorHomeActivityBinding;
import com.teltavik.manga.page.newauthor.mvp.AuthorHomePresenter;
import app.author.mvp.WorkDetailPresenter;
import app.author.mvp.WorkDetailView;
import com.teltavik.manga.page.newauthor.provider.AuthorMessageProvider;
import com.teltavik.manga.page.newauthor.ui.fragment.AuthorDiscoverFragment;
import com.teltavik.manga.page.newauthor.ui.fragment.AuthorProfileFragment;
import com.teltavik.manga.page.newauthor.ui.fragment.AuthorWriteFragment;

import com.blankj.utilcode.util.ClickUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Author app home page with three tabs: Write, Discover, Profile
 */
public class AuthorHomeActivity extends BaseMvpActivity<WorkDetailView> implements WorkDetailPresenter {

    public AuthorHomeActivityBinding binding;

    @Override
    public void initLayout() {
        binding = AuthorHomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCreateNovelClick(View v) {
        Navigator.start(this, CreateNovelActivity.class);
    }

    private void onInboxClick(View v) {
        Navigator.start(this, AuthorInboxActivity.class);
    }

    private void onComputerClick(View v) {
        Navigator.start(this, AuthorComputerActivity.class);
    }

    /**
     * Called on tab taps; setCurrentItem also fires onPageSelected when the page actually changes,
     * and that callback refreshes tabView.
     */
    private void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
        updateTabVisibility(position);
    }

    public final void initView() {
        // Each title frame has its own back button; all three share one debounced handler that
        // closes the activity.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.writeBackButton,
                binding.discoverBackButton,
                binding.profileBackButton
        }, this::onBackClick);
        binding.writeCreateButton.setOnClickListener(this::onCreateNovelClick);
        binding.writeInboxButton.setOnClickListener(this::onInboxClick);
        binding.computerButton.setOnClickListener(this::onComputerClick);
    }

    public final void setupViewPager() {
        List<Fragment> fragments = Arrays.asList(
                new AuthorWriteFragment(),
                new AuthorDiscoverFragment(),
                new AuthorProfileFragment()
        );
        FragmentsAdapter adapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive, so none is rebuilt when
        // the user swipes back to it.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabView.setup(AuthorHomeActivity.this, position);
                updateTabVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The starting state is applied by hand, because adding the page listener does not fire
        // onPageSelected for the initial page 0.
        binding.tabView.setOnTabClickListener(this::selectTab);
        binding.tabView.setup(this, 0);
        updateTabVisibility(0);
    }

    /**
     * Exactly one title frame becomes visible for positions 0 to 2, and any other position changes
     * nothing. The red dot is refreshed only for position 0, from the provider's current unread
     * flag.
     */
    public final void updateTabVisibility(int position) {
        if (position == 0) {
            binding.writeTitleFrame.setVisibility(View.VISIBLE);
            binding.discoverTitleFrame.setVisibility(View.GONE);
            binding.profileTitleFrame.setVisibility(View.GONE);
            if (AuthorMessageProvider.getInstance().hasUnreadMessages()) {
                binding.writeInboxRedDot.setVisibility(View.VISIBLE);
            } else {
                binding.writeInboxRedDot.setVisibility(View.GONE);
            }
        } else if (position == 1) {
            binding.writeTitleFrame.setVisibility(View.GONE);
            binding.discoverTitleFrame.setVisibility(View.VISIBLE);
            binding.profileTitleFrame.setVisibility(View.GONE);

        } else if (position == 2) {
            binding.writeTitleFrame.setVisibility(View.GONE);
            binding.discoverTitleFrame.setVisibility(View.GONE);
            binding.profileTitleFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listener for unread-state changes. When page 0 is showing, it re-applies page 0's frames and
     * shows the dot for true; in every other case the dot is hidden. For example, a true arriving
     * while page 1 is showing hides the dot, and it reappears only when updateTabVisibility(0)
     * reads the provider again.
     */
    private void updateMessageDot(boolean hasUnreadMessage) {
        if (binding.viewPager.getCurrentItem() == 0) {
            binding.writeTitleFrame.setVisibility(View.VISIBLE);
            binding.discoverTitleFrame.setVisibility(View.GONE);
            binding.profileTitleFrame.setVisibility(View.GONE);
            if (hasUnreadMessage) {
                binding.writeInboxRedDot.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.writeInboxRedDot.setVisibility(View.GONE);
    }

    public final void observeMessages() {
        // The provider is added as a lifecycle observer of this activity, and its unread updates
        // are routed to updateMessageDot.
        AuthorMessageProvider.getInstance().setListener(this::updateMessageDot);
        getLifecycle().addObserver(AuthorMessageProvider.getInstance());
    }

    @Override
    public WorkDetailView createPresenter() {
        // The AuthorHomePresenter is built with this activity as its view.
        return new AuthorHomePresenter(this);
    }

    @Override
    public void initViews() {
        // setupViewPager reads the unread flag once through updateTabVisibility(0), before
        // observeMessages attaches the listener for later changes.
        initView();
        setupViewPager();
        observeMessages();
    }
}
