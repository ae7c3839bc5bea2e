/*
 * Callback for the loaded payment channels. It names no presenter type of its own, only Object.
 */
package app.module.core.page.mine.contract;

import com.teltavik.manga.page.mine.bean.BikiniBottomBean;

import app.mvp.ErrorViewHost;

/**
 * Receives the payment channels loaded by BikiniBottomPresenter. It has one abstract method, so a
 * method reference can stand for it.
 */
public interface PayView extends ErrorViewHost<Object> {
    void onBikiniBottomResult(BikiniBottomBean bikiniBottomBean);
}
