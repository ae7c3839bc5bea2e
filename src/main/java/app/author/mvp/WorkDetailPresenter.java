/*
 * Error-view host over WorkDetailView with no methods of its own.
 */
package app.author.mvp;

import app.mvp.ErrorViewHost;

public interface WorkDetailPresenter extends ErrorViewHost<WorkDetailView> {
}
