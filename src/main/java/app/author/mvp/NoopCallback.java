/*
 * Error-view host over Object that adds no methods of its own.
 */
package app.author.mvp;

import app.mvp.ErrorViewHost;

public interface NoopCallback extends ErrorViewHost<Object> {
}
