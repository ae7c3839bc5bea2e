/*
 * Profile screen hooks for uploading an avatar file, receiving its JSON result and hiding
 * progress.
 */
package app.author.mvp;

import com.google.gson.JsonObject;
import app.mvp.DisposableView;

import java.io.File;

public interface AuthorProfileView extends DisposableView {

    void onUploadSuccess(JsonObject data);

    void uploadAvatar(File file);

    void hideProgress();
}
