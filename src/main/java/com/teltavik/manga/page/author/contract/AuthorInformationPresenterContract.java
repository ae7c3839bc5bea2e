/*
 * registerAuthor and updateAuthor take the same profile fields, and updateAuthor also takes the
 * authorId. Both take the avatar as a string, while uploadAvatar takes a local File.
 */
package com.teltavik.manga.page.author.contract;

import app.mvp.DisposableView;

import java.io.File;

public interface AuthorInformationPresenterContract extends DisposableView {
    void updateAuthor(int authorId, String avatar, String authorName, int gender, String email, String desc);

    void registerAuthor(String avatar, String authorName, int gender, String email, String desc);

    void loadAuthorProfile();

    void uploadAvatar(File file);
}
