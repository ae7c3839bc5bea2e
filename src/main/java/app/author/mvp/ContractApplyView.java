/*
 * Contract application actions: submitting the filled application object and confirming the
 * contract.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.ContractApplySend;

import app.mvp.DisposableView;

/**
 * 签约申请-展示层
 */
public interface ContractApplyView extends DisposableView {

    void submitContractApply(ContractApplySend contractApplySend);

    void confirmContract();
}
