/*
 * Bottom banner for the reading screen, where a default image from the inflated layout stays
 * visible until a banner ad loads over it. initBannerAd picks the image background for the current
 * night mode and creates the banner view. It attaches a listener that logs request, display and
 * click events and hides the default image on load, then adds the banner as the last child and
 * starts loading at once. The banner is destroyed when the view is detached from the window.
 */
package com.teltavik.manga.page.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.teltavik.manga.R;

import analytics.EventLogger;
import app.reader.core.page.ad.SimpleBannerListener;
import app.reader.core.page.novel.setting.ReadSettingManager;

public class BottomBannerAdView extends FrameLayout {
    public ATBannerView bannerAdView;
    public ImageView defaultAdImage;

    public BottomBannerAdView(Context context) {
        super(context);
        initBannerAd(context);
    }

    public BottomBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBannerAd(context);
    }

    public BottomBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBannerAd(context);
    }

    public final void initBannerAd(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_banner_ad, this);

        defaultAdImage = findViewById(R.id.iv_ad_default);
        // Must follow findViewById, because setNightMode sets the background on defaultAdImage.
        setNightMode(ReadSettingManager.getInstance().isNightMode());

        bannerAdView = new ATBannerView(context);
        bannerAdView.setPlacementId("YOUR_PLACEMENT_ID");
        bannerAdView.setBannerAdListener(new SimpleBannerListener() {
            @Override
            public void onBannerLoaded() {
                EventLogger.logEventWithFlag("ads_banner_reading", "request");
                defaultAdImage.setVisibility(View.GONE);
            }

            // Nothing changes on failure, so the default image stays as the fallback.
            @Override
            public void onBannerFailed(AdError adError) {
            }

            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
                EventLogger.logEventWithFlag("ads_banner_reading", "click");
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                EventLogger.logEventWithFlag("ads_banner_reading", "display");
            }

            // An auto-refresh is logged as another request.
            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
                EventLogger.logEventWithFlag("ads_banner_reading", "request");
            }

        });

        // Added after the inflated children, so FrameLayout draws the banner above the default
        // image.
        addView(bannerAdView);
        bannerAdView.loadAd();
    }

    /**
     * Public, so the fallback image's background can be switched after construction.
     */
    public void setNightMode(boolean nightMode) {
        if (nightMode) {
            defaultAdImage.setBackgroundResource(R.drawable.bg_book_native_ad_night);
        } else {
            defaultAdImage.setBackgroundResource(R.drawable.bg_book_native_ad);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    public static ImageView getDefaultAdImage(final BottomBannerAdView bottomBannerAdView) {
        return bottomBannerAdView.defaultAdImage;
    }

}
