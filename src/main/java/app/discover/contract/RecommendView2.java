/*
 * View contract that receives recommendation rows and is told when adding to the library
 * succeeded.
 */
package app.discover.contract;

import com.teltavik.manga.page.discover.bean.DiscoverItemBean;

import app.mvp.ErrorViewHost;

import java.util.List;

public interface RecommendView2 extends ErrorViewHost<PageView> {
    void refreshRecommendData(List<DiscoverItemBean> recommendData);

    void addToLibrarySuccess();
}
