/*
 * A plain holder; exitEdit stays false unless the sender sets it.
 */
package app.novel.core.page.main.event;

/**
 * Back was pressed on the main screen; exitEdit asks the library to leave its edit mode.
 */
public class BackPressEvent {
    public boolean exitEdit;
}
