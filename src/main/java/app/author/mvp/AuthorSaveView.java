/*
 * Save screen hooks that signal when a save starts and when it ends.
 */
package app.author.mvp;

import app.mvp.DisposableView;

public interface AuthorSaveView extends DisposableView {
    void onSaveStart();

    void onSaveEnd();
}
