/*
 * Author income screen. A header shows income totals and author details, and two tabs switch
 * between child lists (AccountListFragment and WithdrawListFragment) by hiding and showing them in
 * one container. The fragment is lazy: lazyLoad and Marker events call presenter.onSaveEnd, and
 * every resume calls presenter.onSaveStart. The presenter answers through showIncome and
 * setAuthorProfile. These store incomeInfo and authorProfile, which the click handlers later read.
 * A tab click goes through both navigatorHelper and switchTab, which keeps the indicator and the
 * visible child in step.
 */
package com.teltavik.manga.page.newauthor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.discover.widget.AuthorProfileTabTitleView;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.newauthor.bean.IncomeInfo;
import com.teltavik.manga.page.newauthor.mvp.AuthorProfilePresenter;
import com.teltavik.manga.page.newauthor.ui.activity.AuthorInformationActivity;
import com.teltavik.manga.page.newauthor.ui.activity.CashOutActivity;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;

import app.mvp.ErrorViewHelper;
import app.image.ImageLoader;
import app.common.Navigator;
import app.common.SpUtils;
import app.databinding.FragmentAuthorProfileBinding;
import app.author.mvp.AuthorSaveView;
import app.author.mvp.IncomeView;
import app.stub.Marker;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AuthorProfileFragment extends BaseMvpFragment<AuthorSaveView> implements IncomeView {

    /**
     * Title order matches the fragments list: index 0 is the account list and index 1 the cashout
     * list. getCount takes the number of tabs from this array's length.
     */
    public static final String[] TAB_TITLES = {
            "Account Breakdown",
            "Cashout Breakdown"
    };

    /**
     * A position in this list is a tab index and also the suffix of the child's tag
     * "AuthorProfileTab" + index.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * Moves the indicator's selection without a ViewPager. switchTab does the actual child swap.
     */
    public final FragmentContainerHelper navigatorHelper = new FragmentContainerHelper();

    public FragmentAuthorProfileBinding binding;

    /**
     * Null until showIncome runs. Until then onCashOutClick does nothing.
     */
    public IncomeInfo incomeInfo;

    /**
     * Set by setAuthorProfile and serialized as it is when the author info view is tapped.
     */
    public AuthorProfile authorProfile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_profile;
    }

    @Override
    public void initView(View view) {
        binding = FragmentAuthorProfileBinding.bind(view);
        initViews();
    }

    /**
     * Runs because isLazy returns true, and starts the presenter's load the first time the page is
     * shown.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.onSaveEnd();
    }

    @Override
    public boolean isLazy() {
        return true;
    }

    @Override
    public AuthorSaveView createPresenter() {
        return new AuthorProfilePresenter(this);
    }

    @Override
    public void showIncome(IncomeInfo info) {
        incomeInfo = info;
        // Uses two decimals with an English locale, so the separator is always a dot. For example,
        // 12.5 shows as "12.50". countText shows the total income and bioText the withdrawable
        // amount.
        binding.countText.setText(String.format(Locale.ENGLISH, "%.2f", info.getTotalIncome()));
        binding.bioText.setText(String.format(Locale.ENGLISH, "%.2f", info.getWithdrawable()));
    }

    public final void initFragments() {
        // Cleared first so that calling initViews again does not grow the list past two entries.
        fragments.clear();

        // Child fragments restored by the manager are reused instead of adding new ones beside them.
        Fragment account = getChildFragmentManager().findFragmentByTag("AuthorProfileTab0");
        fragments.add(account != null ? account : new AccountListFragment());

        Fragment withdraw = getChildFragmentManager().findFragmentByTag("AuthorProfileTab1");
        fragments.add(withdraw != null ? withdraw : new WithdrawListFragment());
    }

    public final void initIndicator() {
        final MagicIndicator indicator = binding.tabIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With a 40dp height and 2dp padding, the line is 36dp tall with an 18dp radius,
                // which gives a fully rounded pill inset by 2dp on each side.
                float height = UIUtil.dip2px(context, 40);
                float padding = UIUtil.dip2px(context, 2);

                indicator.setLineHeight(height - 2 * padding);
                indicator.setRoundRadius((height - 2 * padding) / 2);

                indicator.setYOffset(padding);
                indicator.setXOffset(padding);
                indicator.setColors(Utils.getApp().getResources().getColor(R.color.white_14));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                AuthorProfileTabTitleView simplePagerTitleView = new AuthorProfileTabTitleView(context);
                simplePagerTitleView.setText(TAB_TITLES[index]);
                simplePagerTitleView.setGravity(Gravity.CENTER);

                // Updates the indicator first, then swaps the child fragment to match.
                simplePagerTitleView.setOnClickListener(view -> {
                    navigatorHelper.handlePageSelected(index);
                    switchTab(index);
                });

                return simplePagerTitleView;
            }
        });

        indicator.setNavigator(commonNavigator);

        navigatorHelper.attachMagicIndicator(indicator);
    }

    public final void initViews() {
        initFragments();
        initIndicator();
        // Selects tab 0 without smooth scrolling and shows its child, so the screen opens on the
        // account list.
        navigatorHelper.handlePageSelected(0, false);
        switchTab(0);

        // The click targets do not follow the view names: followButton opens cash-out, shareImage
        // shows the total-income tip, avatarImage shows the threshold tip and authorInfoView opens
        // author information.
        binding.followButton.setOnClickListener(this::onCashOutClick);
        binding.shareImage.setOnClickListener(this::onTotalIncomeClick);
        binding.avatarImage.setOnClickListener(this::onThresholdClick);
        binding.authorInfoView.setOnClickListener(this::onAuthorInfoClick);
    }

    /**
     * A posted Marker event reloads the profile data on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBookEvent(Marker bookInfo) {
        presenter.onSaveEnd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls onSaveStart on every resume, including the first, in addition to the one onSaveEnd
        // call that lazyLoad makes.
        presenter.onSaveStart();
    }

    @Override
    public void setAuthorProfile(AuthorProfile profile) {
        authorProfile = profile;

        // For example, an author id of 1024 is shown as "Author ID: 1024".
        binding.titleText.setText(String.format(Locale.ENGLISH, "%s%d", "Author ID: ", profile.getAuthorId()));
        binding.nameText.setText(profile.getAuthorName());

        // A null or empty avatar skips loading, and backImage keeps whatever it showed before.
        if (profile.getAvatar() != null && !profile.getAvatar().isEmpty()) {
            ImageLoader.load(requireActivity(), binding.backImage, profile.getAvatar());
        }
    }

    /**
     * position must be a valid index into fragments (0 or 1). A child is added once under its tag,
     * and after that it is only hidden or shown, so its state and list survive tab switches.
     */
    public final void switchTab(int position) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(position);

        // Fragment instances are reused across switches. The selected one goes through ft.add only
        // until it is added, and only fragments already added go through ft.hide.
        if (!fragment.isAdded()) {
            ft.add(R.id.fragment_container, fragment, "AuthorProfileTab" + position);
        }

        final int size = fragments.size();

        for (int i = 0; i < size; i++) {
            if (i != position && fragments.get(i).isAdded()) {
                ft.hide(fragments.get(i));
            }
        }

        ft.show(fragment);

        // commitAllowingStateLoss does not throw if the fragment's state was already saved. In
        // that case the switch may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private void onCashOutClick(View view) {
        if (incomeInfo != null) {
            Bundle bundle = new Bundle();
            // Passes the withdrawable amount, not the total income, as "amount" to the cash-out
            // screen.
            bundle.putDouble("amount", incomeInfo.getWithdrawable());
            Navigator.launch(getContext(), CashOutActivity.class, bundle);
        }
    }

    private void onTotalIncomeClick(View view) {
        BookGlossaryDialog.newInstance("Total Income",
                getResources().getString(R.string.income_tips))
                .show(getChildFragmentManager(), "BookGlossaryDialog");
    }

    private void onThresholdClick(View view) {
        BookGlossaryDialog.newInstance("Cashout Threshold",
                getString(R.string.cashout_tips, SpUtils.getInt("withdrawalLimit", 50)))
                .show(getChildFragmentManager(), "BookGlossaryDialog");
    }

    private void onAuthorInfoClick(View view) {
        Bundle bundle = new Bundle();
        // The profile travels to the next screen as a JSON string under the "data" key.
        bundle.putString("data", GsonUtils.toJson(authorProfile));
        Navigator.launch(getContext(), AuthorInformationActivity.class, bundle);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String title, String message) {
        ErrorViewHelper.showErrorView(this, title, message);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int stringId) {
        ErrorViewHelper.showErrorCode(this, stringId);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int messageId) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, messageId);
    }
}
