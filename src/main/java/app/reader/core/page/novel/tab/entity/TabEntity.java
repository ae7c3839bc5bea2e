package app.reader.core.page.novel.tab.entity;

/**
 * One tab of a CommonTabLayout: its title and its icons when chosen and when not.
 */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
