/*
 * Empty base type for model classes; it declares no fields or methods.
 */
package app.model;

public class BaseBean {}
