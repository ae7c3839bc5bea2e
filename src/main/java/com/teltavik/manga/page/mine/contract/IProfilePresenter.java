/*
 * Declares the profile screen's presenter actions: load the profile, upload an avatar file, and
 * save the edited fields.
 */
package com.teltavik.manga.page.mine.contract;

import android.content.Context;

import app.mvp.DisposableView;

import java.io.File;

public interface IProfilePresenter extends DisposableView {
    void getProfile();

    void uploadAvatar(File file);

    /**
     * Sends every editable field in one call, the avatar included.
     */
    void updateProfile(Context context, String avatar, String nickname, int gender, String birthday, String email);
}
