package com.teltavik.manga.page.main.datasource;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.core.util.Pair;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpFragment;
import com.teltavik.manga.page.discover.DiscoverFragment;
import com.teltavik.manga.page.inbox.InboxFragment;
import com.teltavik.manga.page.library.LibraryFragment;
import com.teltavik.manga.page.main.widget.TabButton;
import com.teltavik.manga.page.mine.MineFragment;

/**
 * Builds the tab button and its page from one TabBean.
 */
public class TabFactory {

    public static Pair<TabButton, Fragment> createTabButtonAndFragment(LayoutInflater inflater, TabBean bean, ViewGroup parent) {
        // The button is inflated from layout before its setters run, because TabButton finds its
        // child views only when inflation finishes.
        TabButton tab = (TabButton) inflater.inflate(R.layout.layouy_tab_button, parent, false);
        tab.setTabImage(bean.getTabImage());
        tab.setTabText(bean.getTabText());


        // Indexes are compared as plain numbers. Only 0, 1, 3 and 4 create a fragment. Any other
        // index, including 2, returns the tab with a null fragment, so callers must handle a null
        // second value.
        BaseMvpFragment fragment = null;
        if (bean.getTabIndex() == TabBean.TabIndex.TAB_LIBRARY) {
            fragment =  new LibraryFragment();
        }else if (bean.getTabIndex() == TabBean.TabIndex.TAB_DISCOVER) {
            fragment =  new DiscoverFragment();
        }else if (bean.getTabIndex() == 3) {
            fragment =  new MineFragment();
        }else if (bean.getTabIndex() == 4){
            fragment =  new InboxFragment();
        }
        return new Pair<>(tab, fragment);


    }
}
