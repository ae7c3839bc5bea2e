/*
 * Empty class that declares no fields or methods of its own.
 */
package e.w.b.h.h.flag;

public class ButtonTag {

}
