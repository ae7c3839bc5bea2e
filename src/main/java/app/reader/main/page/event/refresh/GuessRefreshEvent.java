/*
 * A plain event object whose only state is the public refresh flag.
 */
package app.reader.main.page.event.refresh;

/**
 * Asks the preference ("guess you like") list to reload when refresh is set.
 */
public class GuessRefreshEvent {
    public boolean refresh;
}
