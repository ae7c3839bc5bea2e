package app.author.mvp;

import app.mvp.ErrorViewHost;

/**
 * 作者端-回调层
 */
public interface AuthorBaseCallback extends ErrorViewHost<AuthorBaseView> {

}
