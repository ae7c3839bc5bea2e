/*
 * Reads the bundled country.json asset once, sorts its regions by initial, and builds a flat list
 * in which a title entry precedes each group sharing an initial, as a sectioned list needs. The
 * result lives in the shared instance's public fields. Later calls hand the same cached list to
 * the listener without reading the asset again. The listener is called on the caller's thread.
 */
package app.author.data;

import android.content.res.AssetManager;

import com.teltavik.manga.application.MyApplication;
import com.teltavik.manga.page.newauthor.bean.CountryRegion;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountryRegionLoader {

    public CountryRegionLoader() {

    }

    public static class LoaderHolder {
        public static final CountryRegionLoader instance = new CountryRegionLoader();

        public static CountryRegionLoader getInstance() {
            return instance;
        }
    }

    public static CountryRegionLoader getInstance() {
        return LoaderHolder.getInstance();
    }

    public List<CountryRegion.Region> regions = new ArrayList<>(10);
    public RegionComparator comparator = new RegionComparator();
    public List<String> initials = new ArrayList<>(10);


    /**
     * 加载国家数据
     */
    public void loadCountries(CountriesLoadedListener listener) {

        // A non-empty list means an earlier load ran, so the same list object is handed back and
        // any change a caller makes to it alters the cache.
        if (regions.size() > 0) {
            if (listener != null) {
                listener.onLoaded(regions);
            }
            return;
        }
        AssetManager mAsset = MyApplication.getAppContext().getAssets();
        try {
            InputStream is = mAsset.open("country.json");
            String json = ConvertUtils.inputStream2String(is, "UTF-8");
            CountryRegion countryRegion = GsonUtils.fromJson(json, CountryRegion.class);
            // Sorting first lets the loop add a title exactly when an initial is first met;
            // initials B, A, B sort to A, B, B and give [A-title, A, B-title, B, B].
            Collections.sort(countryRegion.getRegion(), comparator);
            for (CountryRegion.Region region : countryRegion.getRegion()) {
                // 每个首字母第一次出现时先插入一个标题项
                if (initials.indexOf(region.getInitials()) < 0) {
                    initials.add(region.getInitials());
                    CountryRegion.Region title = new CountryRegion.Region(region.getInitials());
                    regions.add(title);
                }
                regions.add(region);
            }
            for (CountryRegion.Region region : regions) {
            }
            if (listener != null) {
                listener.onLoaded(regions);
            }
        } catch (IOException e) {
            // On a read failure the error is only printed and the listener is not called.
            e.printStackTrace();
        }


    }


    public static class RegionComparator implements Comparator<CountryRegion.Region> {

        public RegionComparator() {
        }

        @Override
        public int compare(CountryRegion.Region o1, CountryRegion.Region o2) {
            // A "#" initial on the left side orders first; every other pair compares initials as
            // plain strings.
            if (o1.getInitials().equals("#")) {
                return -1;
            }
            return o1.getInitials().compareTo(o2.getInitials());
        }
    }

    public interface CountriesLoadedListener {
        void onLoaded(List<CountryRegion.Region> regions);
    }


}
