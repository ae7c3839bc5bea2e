/*
 * Builds the ordered list of tab beans from string and drawable resources, and adds an inbox tab
 * only when InboxManager reports the inbox as shown.
 */
package com.teltavik.manga.page.main.datasource;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;

import app.inbox.InboxManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabProvider {


    /**
     * 创建Tab 数据源对象
     *
     * @return {@link TabBean}
     */
    public static List<TabBean> createTabBeanByChannel() {

        List<TabBean> beanList = new ArrayList<>(3);

        List<String> tabTextList = new ArrayList<>(3);
        List<Integer> tabImageList = new ArrayList<>(3);

        // Texts and images are kept in parallel lists, so position i of each describes the same
        // tab. Positions 0 to 2 are library, discover and me, and position 3 exists only when the
        // inbox is shown.
        tabTextList.addAll(Arrays.asList(Utils.getApp().getString(R.string.app_tab_library), Utils.getApp().getString(R.string.app_tab_discover), Utils.getApp().getString(R.string.app_tab_me)));


        tabImageList.addAll(Arrays.asList(R.drawable.app_tab_bookshelf_selector,
                R.drawable.app_tab_discover_selector,
                R.drawable.app_tab_me_selector));
        if (InboxManager.getInstance().isInboxShown()){
            tabTextList.add(Utils.getApp().getString(R.string.app_tab_inbox));
            tabImageList.add(R.drawable.app_tab_inbox_selector);
        }

        TabBean bookShelfTab = new TabBean(tabTextList.get(0), tabImageList.get( 0), TabBean.TabIndex.TAB_LIBRARY);
        TabBean discoverTab = new TabBean(tabTextList.get(1), tabImageList.get( 1), TabBean.TabIndex.TAB_DISCOVER);
        TabBean rewardsTab = new TabBean(tabTextList.get(2), tabImageList.get( 2), TabBean.TabIndex.TAB_ME);

        beanList.add(bookShelfTab);
        beanList.add(discoverTab);
        // The inbox tab is placed before me, so the final order is library, discover, inbox, me.
        // Each bean keeps its own index, so me stays TAB_ME (2) and inbox stays TAB_INBOX (3).
        if (InboxManager.getInstance().isInboxShown()){
            beanList.add(new TabBean(tabTextList.get(3),tabImageList.get(3),TabBean.TabIndex.TAB_INBOX));
        }
        beanList.add(rewardsTab);

        return beanList;
    }


}
