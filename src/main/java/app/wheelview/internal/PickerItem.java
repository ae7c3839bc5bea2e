package app.wheelview.internal;

/**
 * Interface that represents an item that can be shown in a picker
 */
public interface PickerItem {

    /**
     * Return the text shown for this item
     *
     * @return the text
     */
    String getPickerViewText();
}
