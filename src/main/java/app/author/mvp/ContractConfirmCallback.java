/*
 * Contract confirmation results, the confirmation details and the contract URL object, delivered
 * over an untyped Object view.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.ContractConfirmInfo;
import com.teltavik.manga.page.newauthor.bean.ContractUrl;

import app.mvp.ErrorViewHost;

/**
 * 签约确认--回调层
 */
public interface ContractConfirmCallback extends ErrorViewHost<Object> {

    void onContractConfirmInfo(ContractConfirmInfo contractConfirmInfo);

    void onContractUrl(ContractUrl contractUrl);


}
