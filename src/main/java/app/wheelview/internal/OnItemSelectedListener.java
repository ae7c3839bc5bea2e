package app.wheelview.internal;

/**
 * Interface to be called when an item in the wheel is selected
 */
public interface OnItemSelectedListener {

    /**
     * Called when a wheel item is selected
     *
     * @param index the item index
     */
    void onItemSelected(int index);
}
