package app.author.mvp;

import app.mvp.DisposableView;

/**
 * 作者端-展示层
 */
public interface AuthorBaseView extends DisposableView {

}
