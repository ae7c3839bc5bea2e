/*
 * Error-view host for RegisterView with a single author-registration callback.
 */
package app.author.mvp;

import app.mvp.ErrorViewHost;

public interface AuthorRegisterPresenter extends ErrorViewHost<RegisterView> {

    void onAuthorRegister();

}
