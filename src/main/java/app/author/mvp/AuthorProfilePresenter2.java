/*
 * Holds a profile and chosen image path for editing, and a call to submit the profile update.
 */
package app.author.mvp;

import com.teltavik.manga.page.newauthor.bean.AuthorProfile;

import app.mvp.ErrorViewHost;

public interface AuthorProfilePresenter2 extends ErrorViewHost<AuthorProfileView> {
    // 设置作者
    void setAuthorProfile(AuthorProfile authorProfile);

    void setModifyImage(String path);

    // 更新作者信息
    void updateAuthorProfile();
}
