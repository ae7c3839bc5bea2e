/*
 * Mutable holder for one int count, set through the constructor.
 */
package e.w.b.h.h.flag;

public class CountHolder {

    public int count;

    public CountHolder(int count) {
        this.count = count;
    }

}
