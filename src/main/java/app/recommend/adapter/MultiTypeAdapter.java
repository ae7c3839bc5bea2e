package app.recommend.adapter;

import com.teltavik.manga.page.novel.bean.RootRecommendBean;
import com.teltavik.manga.page.novel.bean.SecondRecommendBean;

import e.g.a.a.a.a;
import e.g.a.a.a.d.b.b_2;

import java.util.List;

/**
 * Providers are registered for view types 0 and 1. The values returned here must match the
 * providers' h() values.
 */
public class MultiTypeAdapter extends a {

    public MultiTypeAdapter() {
        super();
        x0(new RootRecommendProvider());
        x0(new RecommendRightDelegate());
    }

    @Override
    public int u0(List<? extends b_2> data, int position) {
        b_2 recommendBean = data.get(position);
        if (recommendBean instanceof RootRecommendBean) {
            return 0;
        } else if (recommendBean instanceof SecondRecommendBean) {
            return 1;
        }
        // Any other bean type gets -1, which matches no registered provider.
        return -1;
    }
}
