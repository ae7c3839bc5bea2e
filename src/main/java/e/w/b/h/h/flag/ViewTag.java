/*
 * Empty class with no members, usable only as a type.
 */
package e.w.b.h.h.flag;

public class ViewTag {

}
