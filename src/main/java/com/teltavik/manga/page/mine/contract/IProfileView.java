/*
 * Declares the callbacks the profile screen receives: the loaded profile, a finished update, and
 * the uploaded avatar's path.
 */
package com.teltavik.manga.page.mine.contract;

import com.teltavik.manga.page.mine.bean.ProfileBean;

import app.mvp.ErrorViewHost;

public interface IProfileView extends ErrorViewHost<IProfilePresenter> {
    void setProfile(ProfileBean result);

    void setUpdate();

    /**
     * result is the uploaded avatar's full path.
     */
    void setModifyImage(String result);
}
