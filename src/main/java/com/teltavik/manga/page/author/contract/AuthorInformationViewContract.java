/*
 * setAuthorRegister and setAuthorUpdate carry no data and only signal that registration or an
 * update has finished; setAuthorProfile hands over the loaded profile.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.page.newauthor.bean.AuthorProfile;

import app.mvp.ErrorViewHost;

public interface AuthorInformationViewContract extends ErrorViewHost<AuthorInformationPresenterContract> {
    void setAuthorUpdate();

    void setAuthorRegister();

    void setAuthorProfile(AuthorProfile authorProfile);

    /**
     * url is the uploaded avatar's full path.
     */
    void setModifyImage(String url);
}
