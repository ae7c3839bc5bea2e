/*
 * Holds a page index together with whether that page is selected.
 */
package e.w.b.h.f.state;

public class PageState {

    public boolean selected;
    public int index;

    public PageState(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }

}
