/*
 * Writing studio callbacks: setAuthorList gets one page of books in the form AuthorWritingAdapter
 * shows, setIncomeRule gets the item type AuthorTipAdapter shows, and refreshNoReadMessageCount
 * gets the unread message count.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.mine.bean.IncomeRule;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface AuthorWritingViewContract extends ErrorViewHost<AuthorWritingPresenterContract> {
    void setAuthorList(AuthorBook authorBook);

    void setIncomeRule(List<IncomeRule.ItemsBean> items);

    void setAuthorProfile(AuthorProfile profile);

    void refreshNoReadMessageCount(int count);
}
