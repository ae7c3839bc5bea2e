package app.author.mvp;

import e.m.e.m_2;
import app.mvp.DisposableView;

import java.io.File;

/**
 * Avatar upload hooks; the success callback receives the upload result object.
 */
public interface AuthorProfileView extends DisposableView {

    void onUploadSuccess(m_2 data);

    void uploadAvatar(File file);

    void hideProgress();
}
