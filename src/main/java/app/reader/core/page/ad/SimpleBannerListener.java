package app.reader.core.page.ad;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * A banner listener whose callbacks all do nothing, so a caller overrides only the ones it needs.
 */
public abstract class SimpleBannerListener implements ATBannerListener {

    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerFailed(AdError adError) {
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
    }
}
