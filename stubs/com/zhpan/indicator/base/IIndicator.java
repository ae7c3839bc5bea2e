/* Stand-in for zhpan ViewPagerIndicator's IIndicator (not served here): an indicator a
   BannerViewPager feeds with its page count and page events. */
package com.zhpan.indicator.base;

import androidx.viewpager.widget.ViewPager;

public interface IIndicator extends ViewPager.OnPageChangeListener {

    void setPageSize(int pageSize);

    void notifyDataChanged();
}
