/*
 * Income screen results, the author's profile and income info, as an error-view host over
 * AuthorSaveView.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.newauthor.bean.IncomeInfo;

import app.mvp.ErrorViewHost;

public interface IncomeView extends ErrorViewHost<AuthorSaveView> {
    void setAuthorProfile(AuthorProfile authorProfile);

    void showIncome(IncomeInfo incomeInfo);
}
