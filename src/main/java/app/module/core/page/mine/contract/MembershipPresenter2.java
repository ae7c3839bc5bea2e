/*
 * Commands of the membership screen: load the membership products, start the purchase of one
 * product from an activity, and send feedback of a given type with its text.
 */
package app.module.core.page.mine.contract;

import android.app.Activity;

import com.teltavik.manga.page.mine.bean.VIPInfoListModel;

import app.mvp.DisposableView;

/**
 * Presenter of the membership screen.
 */
public interface MembershipPresenter2 extends DisposableView {
    void loadMembershipProducts();

    /**
     * Starts the purchase of product; a null product starts nothing.
     */
    void purchase(Activity activity, VIPInfoListModel product);

    void submitFeedback(int type, String content);
}
