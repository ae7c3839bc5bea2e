/*
 * Class holding a single public mutable enabled flag, false until set.
 */
package app.stub;

public class Toggle {

    public boolean enabled;

}
