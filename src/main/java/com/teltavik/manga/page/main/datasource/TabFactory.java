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


        // Indexes are compared with the TabBean.TabIndex values. Only library, discover, me and
        // inbox create a fragment. Any other index returns the tab with a null fragment, so callers
        // must handle a null second value.
        BaseMvpFragment fragment = null;
        if (bean.getTabIndex() == TabBean.TabIndex.TAB_LIBRARY) {
            fragment =  new LibraryFragment();
        }else if (bean.getTabIndex() == TabBean.TabIndex.TAB_DISCOVER) {
            fragment =  new DiscoverFragment();
        }else if (bean.getTabIndex() == TabBean.TabIndex.TAB_ME) {
            fragment =  new MineFragment();
        }else if (bean.getTabIndex() == TabBean.TabIndex.TAB_INBOX){
            fragment =  new InboxFragment();
        }
        return new Pair<>(tab, fragment);


    }
}
