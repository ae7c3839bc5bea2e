/*
 * Callbacks of the membership screen: first the list of products to show, then the outcome of a
 * Google Play purchase, either success with the billing data or a cancel.
 */
package app.module.core.page.mine.contract;

import com.teltavik.manga.page.mine.bean.VIPInfoListModel;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the membership screen.
 */
public interface MembershipView extends ErrorViewHost<MembershipPresenter2> {
    void setMembershipProduct(List<VIPInfoListModel> products);

    /**
     * A purchase went through; the arguments are those the billing callback reported.
     */
    void onGooglePaySuccess(String productId, String payload);

    void onGooglePayCancel();
}
