/*
 * Callbacks for the main screen: the popup items to show and whether the inbox has been read.
 */
package e.w.b.h.h.main;

import com.teltavik.manga.page.main.datasource.PopBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface MainPresenterView extends ErrorViewHost<MainView> {

    void setPopWindow(List<PopBean.ItemsBean> list);

    void setInboxRead(boolean read);

}
