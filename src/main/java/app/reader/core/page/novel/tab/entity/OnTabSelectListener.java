package app.reader.core.page.novel.tab.entity;

/**
 * Told when a CommonTabLayout tab is chosen, or tapped again while it is the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
