/*
 * An empty public class with no declared fields or methods.
 */
package app.misc.model;

public class EmptyEntity {
}
