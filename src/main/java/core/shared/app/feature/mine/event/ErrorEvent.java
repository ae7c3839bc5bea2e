/*
 * Holds the title and message of one failure; both are fixed at construction and only read
 * afterwards.
 */
package core.shared.app.feature.mine.event;

/**
 * Posted (sticky) when loading the account fails; the receiver shows title and message in its
 * error view.
 */
public class ErrorEvent {
    private final String title;
    private final String message;

    public ErrorEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
