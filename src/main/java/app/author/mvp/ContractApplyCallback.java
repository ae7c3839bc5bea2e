/*
 * Contract application results: a tip for a dialog, the application info to display, and send
 * success.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.ContractApplyInfo;

import app.mvp.ErrorViewHost;

/**
 * 签约申请-回调层
 */
public interface ContractApplyCallback extends ErrorViewHost<ContractApplyView> {

    void showTipDialog(String tip);

    void onShowContractApplyInfo(ContractApplyInfo contractApplyInfo);

    void onSendSuccess();
}
