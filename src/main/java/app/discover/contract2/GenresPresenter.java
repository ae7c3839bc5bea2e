/*
 * Declares the genres screen's requests: load the genre tags and send feedback text.
 */
package app.discover.contract2;

import app.mvp.DisposableView;

public interface GenresPresenter extends DisposableView {

    void loadGenres();

    void submitFeedback(String content);
}
