/*
 * Contract flow results on ContractView: application completed, and details of one author work
 * item.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.AuthorWorks;

import app.mvp.ErrorViewHost;

/**
 * 签约-回调层
 */
public interface ContractPresenter extends ErrorViewHost<ContractView> {

    void onApplyComplete();

    void onWorkDetails(AuthorWorks.Item item);
}
