/*
 * Confirmation screen actions to submit or cancel the contract confirmation.
 */
package app.author.mvp;

import app.mvp.DisposableView;

/**
 * 签约确认-展示层
 */
public interface ContractConfirmView extends DisposableView {

    void submitConfirm();

    void cancelConfirm();


}
