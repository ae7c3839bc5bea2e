/*
 * Holds a constructor that takes an enable flag and does nothing with it.
 */
package app.common2;

public class Toggle {

    public Toggle(boolean enable) {
    }
}
