/*
 * Mutable holder for a single enabled flag, set at construction.
 */
package e.w.b.h.f.state;

public class ToggleState {

    public boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

}
