/*
 * Class with no fields or methods; it carries no data.
 */
package e.w.b.h.g.model;

public class EmptyAccountModel {
}
