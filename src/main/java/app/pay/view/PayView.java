/*
 * Callbacks for image refresh, Google purchase success or cancel, video reward and two report
 * confirmations; no specific presenter type is bound.
 */
package app.pay.view;

import app.mvp.ErrorViewHost;

public interface PayView extends ErrorViewHost<Object> {

    void refreshImage(String url);

    void onGooglePaySuccess(String purchaseProductIds, String purchaseProductToken);

    void onGooglePayCancel();

    void onVideoReward();

    void reportNotifySettingSuccess();

    void reportGoogleRateSuccess();
}
