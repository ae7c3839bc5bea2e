/*
 * Recolors one tab title's text when the navigator selects or deselects that tab, taking both
 * colors from its TabNavigatorAdapter. The enter and leave callbacks leave the color unchanged, so
 * the switch happens at selection rather than blending while the pager scrolls.
 */
package app.passcard.history;

import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

  public final TextView textView;
  public final TabNavigatorAdapter adapter;

  @Override
  public void onDeselected(int index, int totalCount) {
    this.textView.setTextColor(TabNavigatorAdapter.getDeselectedColor(this.adapter));
  }

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

  }

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

  }

  @Override
  public void onSelected(int index, int totalCount) {
    this.textView.setTextColor(TabNavigatorAdapter.getSelectedColor(this.adapter));
  }

  public TabTitleChangeListener(TextView textView, TabNavigatorAdapter adapter) {
    this.textView = textView;
    this.adapter = adapter;
  }
}
