package app.core.main.page.account.event;

/**
 * Posted when a login finishes without opening the main screen. Carries no state.
 */
public class LoginSuccessEvent {
}
