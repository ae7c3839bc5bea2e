/*
 * Declares an empty author model class with no fields or methods.
 */
package app.author.model;

public class AuthorToken {
}
