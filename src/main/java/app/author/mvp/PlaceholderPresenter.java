/*
 * Error-view host over Object declaring nothing beyond its parent interface.
 */
package app.author.mvp;

import app.mvp.ErrorViewHost;

public interface PlaceholderPresenter extends ErrorViewHost<Object> {

}
