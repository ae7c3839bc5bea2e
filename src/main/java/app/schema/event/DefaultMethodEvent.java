/*
 * A MethodEvent subtype with no added fields, posted and subscribed as its own type.
 */
package app.schema.event;

public class DefaultMethodEvent extends MethodEvent {
}
