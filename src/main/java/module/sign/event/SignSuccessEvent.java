package module.sign.event;

/**
 * Posted by SchemeRouter when a web page reports a successful sign-in (daily check-in). Carries no state.
 */
public class SignSuccessEvent {
}
