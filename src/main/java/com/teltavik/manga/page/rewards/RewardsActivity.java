/*
 * Hosts a single RewardsFragment in fragment_container, with no presenter, and hands it the
 * starting intent's url extra. A back press goes through the fragment's WebView history before the
 * activity closes.
 */
package com.teltavik.manga.page.rewards;

import android.text.TextUtils;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.mvp.IPresenter;

/**
 * The rewards (welfare) page opened from a link: Navigator.openUrl sends every URL holding
 * "#/welfarePage" here under the "url" extra. It hosts a RewardsFragment that loads that URL
 * instead of its default one; the fragment's back button steps back through the page and then
 * closes this screen.
 */
public class RewardsActivity extends BaseMvpActivity<IPresenter> {

    public RewardsFragment rewardsFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_rewards);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        rewardsFragment = (RewardsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A recreated activity gets its fragment back from the fragment manager.
        if (rewardsFragment == null) {
            rewardsFragment = new RewardsFragment();
            // setCustomUrl below is called on this instance straight away, without waiting for the
            // commit to attach it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, rewardsFragment).commit();
        }
        String url = getIntent().getStringExtra("url");
        // An absent or empty extra leaves the fragment's own page. Otherwise the URL is applied on
        // every launch, whether or not the fragment was restored.
        if (!TextUtils.isEmpty(url)) {
            rewardsFragment.setCustomUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Like the title's back button: back through the page history first.
        if (rewardsFragment != null && rewardsFragment.getView() != null
                && rewardsFragment.getWebView().canGoBack()) {
            rewardsFragment.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }
}
