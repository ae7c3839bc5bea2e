/*
 * Implementers get all three positions in one call each time a wheel stops.
 */
package app.reader.base.core.wheel.listener;

/**
 * Told the indices of the three linked wheels of an OptionsPicker whenever one of them settles.
 * A wheel that has no data reports 0.
 */
public interface OptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3);
}
