/*
 * Mutable holder for one boolean flag, which stays false until it is assigned.
 */
package e.w.b.h.h.flag;

public class FlagHolder {

    public boolean flag;

    public FlagHolder() {
    }

}
