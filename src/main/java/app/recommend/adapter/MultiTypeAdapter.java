/*
 * Two-level node list: RootRecommendBean nodes map to type 0, drawn by RootRecommendProvider, and
 * SecondRecommendBean nodes map to type 1, drawn by RecommendRightDelegate.
 */
package app.recommend.adapter;

import com.teltavik.manga.page.novel.bean.RootRecommendBean;
import com.teltavik.manga.page.novel.bean.SecondRecommendBean;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Providers are registered for view types 0 and 1. The values returned here must match the
 * providers' getItemViewType() values.
 */
public class MultiTypeAdapter extends BaseNodeAdapter {

    public MultiTypeAdapter() {
        super();
        addNodeProvider(new RootRecommendProvider());
        addNodeProvider(new RecommendRightDelegate());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode recommendBean = data.get(position);
        if (recommendBean instanceof RootRecommendBean) {
            return 0;
        } else if (recommendBean instanceof SecondRecommendBean) {
            return 1;
        }
        // Nodes of any other class get -1, which matches neither registered provider.
        return -1;
    }
}
