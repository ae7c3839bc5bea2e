/*
 * Actions the top-up screen asks of its presenter: listing the products of a payment channel,
 * creating an order for a chosen product and pay type, and sending feedback.
 */
package core.app.main.page.mine.contract;

import com.teltavik.manga.page.mine.bean.ProductData;

import app.mvp.DisposableView;

/**
 * Presenter of the top-up screen.
 */
public interface TopUpContract extends DisposableView {
    /**
     * Loads the products sold through the payment channel productType.
     */
    void loadProducts(int productType);

    void createOrder(ProductData.ItemsBean bean, int payType);

    void submitFeedback(int type, String message);
}
