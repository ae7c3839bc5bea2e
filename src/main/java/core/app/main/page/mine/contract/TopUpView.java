/*
 * Receives the top-up presenter's results: the product data to show, the id of a created order,
 * and how a Google Pay purchase ended, with its token on success.
 */
package core.app.main.page.mine.contract;

import com.teltavik.manga.page.mine.bean.ProductData;

import app.mvp.ErrorViewHost;

/**
 * View of the top-up screen.
 */
public interface TopUpView extends ErrorViewHost<TopUpContract> {
    void setProductData(ProductData productData);

    /**
     * orderId is the id of the order the server has just created.
     */
    void onOrderId(String orderId);

    void onGooglePaySuccess(String orderId, String purchaseToken);

    void onGooglePayCancel();
}
