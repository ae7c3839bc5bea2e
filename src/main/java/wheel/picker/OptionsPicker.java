/*
 * Drives three WheelView columns from a picker layout as a linked option picker with up to three
 * levels. setPickerData stores the nested lists, fills each wheel from the first branch and
 * installs selection listeners. While linkage is on, a change in the first wheel reloads the
 * second from options2Items; when a third level exists, this cascades into reloading the third,
 * and the final indices go to the OptionsSelectListener. A second or third level left null hides
 * its wheel, and the remaining setters push one style value to all three wheels.
 */
package wheel.picker;

import android.graphics.Typeface;
import android.view.View;

import com.teltavik.manga.R;
import com.teltavik.manga.base.wheelview.view.WheelView;

import app.wheelview.internal.OnItemSelectedListener;
import com.teltavik.manga.base.wheelview.adapter.ArrayWheelAdapter;
import app.reader.base.core.wheel.listener.OptionsSelectListener;

import java.util.List;

public class OptionsPicker<T> {
    public List<T> options1Items;
    /**
     * Second level, indexed by the first wheel's position: options2Items.get(i) is the list shown
     * in wheel 2 while wheel 1 is at i.
     */
    public List<List<T>> options2Items;
    /**
     * Third level, indexed by the first wheel's position and then the second wheel's.
     */
    public List<List<List<T>>> options3Items;
    public OnItemSelectedListener options1Listener;
    public OnItemSelectedListener options2Listener;
    public OptionsSelectListener dataListener;
    public WheelView wheelOptions1;
    public WheelView wheelOptions2;
    public WheelView wheelOptions3;
    /**
     * Read only by setCurrentItems and setPickerData; changing it after setPickerData does not add
     * or remove listeners that are already installed.
     */
    public boolean linkage = true;
    public View view;
    /**
     * When true, moving a parent wheel resets the child wheel to index 0; when false, the child
     * keeps its index, capped at the new list's last entry.
     */
    public boolean optionsMode;

    /**
     * The view must contain WheelViews with the ids options1, options2 and options3; they are
     * looked up once here and used by every later call.
     */
    public OptionsPicker(View pickerView, boolean isOptionPicker) {
        this.optionsMode = isOptionPicker;
        this.view = pickerView;
        this.wheelOptions1 = (WheelView) pickerView.findViewById(R.id.options1);
        this.wheelOptions2 = (WheelView) pickerView.findViewById(R.id.options2);
        this.wheelOptions3 = (WheelView) pickerView.findViewById(R.id.options3);
    }


    /**
     * Returns the three wheel indices, replacing a second or third index that lies past the end of
     * its current sublist with 0. For example, if options2Items.get(0) has 3 entries and wheel 2
     * reports 4, the second result is 0. When a level has no data, the wheel's raw index is
     * returned.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = this.wheelOptions1.getCurrentItem();
        if (this.options2Items == null || this.options2Items.size() <= 0) {
            currentItems[1] = this.wheelOptions2.getCurrentItem();
        } else {
            currentItems[1] = this.wheelOptions2.getCurrentItem() > this.options2Items.get(currentItems[0]).size() - 1 ? 0 : this.wheelOptions2.getCurrentItem();
        }
        if (this.options3Items == null || this.options3Items.size() <= 0) {
            currentItems[2] = this.wheelOptions3.getCurrentItem();
        } else {
            // Looks up the third sublist with the corrected second index, not the wheel's raw one.
            currentItems[2] = this.wheelOptions3.getCurrentItem() > this.options3Items.get(currentItems[0]).get(currentItems[1]).size() - 1 ? 0 : this.wheelOptions3.getCurrentItem();
        }
        return currentItems;
    }

    /**
     * Positions the first wheel, then rebuilds the second and third adapters from the sublists
     * under option1 and under option1/option2, because in linked mode the lower wheels show the
     * children of the chosen parents. The indices must be in range for their lists, or the get
     * calls throw.
     */
    public final void updateAdapters(int option1, int option2, int option3) {
        if (this.options1Items != null) {
            this.wheelOptions1.setCurrentItem(option1);
        }
        if (this.options2Items != null) {
            this.wheelOptions2.setAdapter(new ArrayWheelAdapter<>(this.options2Items.get(option1)));
            this.wheelOptions2.setCurrentItem(option2);
        }
        if (this.options3Items != null) {
            this.wheelOptions3.setAdapter(new ArrayWheelAdapter<>(this.options3Items.get(option1).get(option2)));
            this.wheelOptions3.setCurrentItem(option3);
        }
    }

    public void setLabels(String option1, String option2, String option3) {
        if (option1 != null) {
            this.wheelOptions1.setLabel(option1);
        }
        if (option2 != null) {
            this.wheelOptions2.setLabel(option2);
        }
        if (option3 != null) {
            this.wheelOptions3.setLabel(option3);
        }
    }

    /**
     * With linkage on, the lower adapters are rebuilt for the new parent indices before
     * positioning; with it off, each wheel is only moved to its index over its existing adapter.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (this.linkage) {
            updateAdapters(option1, option2, option3);
            return;
        }
        this.wheelOptions1.setCurrentItem(option1);
        this.wheelOptions2.setCurrentItem(option2);
        this.wheelOptions3.setCurrentItem(option3);
    }

    public void setCurved(boolean isCurve) {
        this.wheelOptions1.setCurved(isCurve);
        this.wheelOptions2.setCurved(isCurve);
        this.wheelOptions3.setCurved(isCurve);
    }

    public void setAlphaGradient(boolean gradient) {
        this.wheelOptions1.setAlphaGradient(gradient);
        this.wheelOptions2.setAlphaGradient(gradient);
        this.wheelOptions3.setAlphaGradient(gradient);
    }

    public void setCyclic(boolean option1, boolean option2, boolean option3) {
        this.wheelOptions1.setCyclic(option1);
        this.wheelOptions2.setCyclic(option2);
        this.wheelOptions3.setCyclic(option3);
    }

    public void setDividerColor(int dividerColor) {
        this.wheelOptions1.setDividerColor(dividerColor);
        this.wheelOptions2.setDividerColor(dividerColor);
        this.wheelOptions3.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        this.wheelOptions1.setDividerType(dividerType);
        this.wheelOptions2.setDividerType(dividerType);
        this.wheelOptions3.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.wheelOptions1.setLineSpacingMultiplier(lineSpacingMultiplier);
        this.wheelOptions2.setLineSpacingMultiplier(lineSpacingMultiplier);
        this.wheelOptions3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorOut(int textColorOut) {
        this.wheelOptions1.setTextColorOut(textColorOut);
        this.wheelOptions2.setTextColorOut(textColorOut);
        this.wheelOptions3.setTextColorOut(textColorOut);
    }

    public void setTextColorCenter(int textColorCenter) {
        this.wheelOptions1.setTextColorCenter(textColorCenter);
        this.wheelOptions2.setTextColorCenter(textColorCenter);
        this.wheelOptions3.setTextColorCenter(textColorCenter);
    }

    public void setTextXOffset(int xOffsetOption1, int xOffsetOption2, int xOffsetOption3) {
        this.wheelOptions1.setTextXOffset(xOffsetOption1);
        this.wheelOptions2.setTextXOffset(xOffsetOption2);
        this.wheelOptions3.setTextXOffset(xOffsetOption3);
    }

    public void setTextSize(int textSize) {
        float size = textSize;
        this.wheelOptions1.setTextSize(size);
        this.wheelOptions2.setTextSize(size);
        this.wheelOptions3.setTextSize(size);
    }

    public void setItemsVisibleCount(int itemsVisibleCount) {
        this.wheelOptions1.setItemsVisibleCount(itemsVisibleCount);
        this.wheelOptions2.setItemsVisibleCount(itemsVisibleCount);
        this.wheelOptions3.setItemsVisibleCount(itemsVisibleCount);
    }

    public void setTypeface(Typeface font) {
        this.wheelOptions1.setTypeface(font);
        this.wheelOptions2.setTypeface(font);
        this.wheelOptions3.setTypeface(font);
    }

    public void setDataListener(OptionsSelectListener optionDataListener) {
        this.dataListener = optionDataListener;
    }

    /**
     * Call setDataListener and change linkage before this method: both are read here when the
     * listeners are attached, and the third wheel only gets a listener if a data listener is
     * already set. options2Items and options3Items may be null for a one- or two-level picker. If
     * present, their first branch must exist, because it fills the initial lists.
     */
    public void setPickerData(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.wheelOptions1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        this.wheelOptions1.setCurrentItem(0);
        if (this.options2Items != null) {
            this.wheelOptions2.setAdapter(new ArrayWheelAdapter<>(this.options2Items.get(0)));
        }
        // Re-applies the second wheel's own current index against the adapter just installed.
        this.wheelOptions2.setCurrentItem(this.wheelOptions2.getCurrentItem());
        if (this.options3Items != null) {
            this.wheelOptions3.setAdapter(new ArrayWheelAdapter<>(this.options3Items.get(0).get(0)));
        }
        this.wheelOptions3.setCurrentItem(this.wheelOptions3.getCurrentItem());
        this.wheelOptions1.setIsOptions(true);
        this.wheelOptions2.setIsOptions(true);
        this.wheelOptions3.setIsOptions(true);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so an unused level takes no space in
        // the layout.
        if (this.options2Items == null) {
            this.wheelOptions2.setVisibility(8);
        } else {
            this.wheelOptions2.setVisibility(0);
        }
        if (this.options3Items == null) {
            this.wheelOptions3.setVisibility(8);
        } else {
            this.wheelOptions3.setVisibility(0);
        }
        // With no second level, this listener reports only the first index. Otherwise it reloads
        // wheel 2 with the chosen branch. It then either hands on to the wheel 2 listener, which
        // reloads wheel 3 and reports, or reports directly when there is no third level.
        this.options1Listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (OptionsPicker.this.options2Items == null) {
                    if (OptionsPicker.this.dataListener != null) {
                        OptionsPicker.this.dataListener.onOptionsSelect(OptionsPicker.this.wheelOptions1.getCurrentItem(), 0, 0);
                        return;
                    }
                    return;
                }
                int options2 = 0;
                // With optionsMode off, wheel 2 keeps its index, capped at the new list's last
                // entry: if wheel 2 was at 5 and the new branch has 3 entries, it becomes 2.
                if (!OptionsPicker.this.optionsMode) {
                    options2 = OptionsPicker.this.wheelOptions2.getCurrentItem();
                    if (options2 >= OptionsPicker.this.options2Items.get(index).size() - 1) {
                        options2 = OptionsPicker.this.options2Items.get(index).size() - 1;
                    }
                }
                OptionsPicker.this.wheelOptions2.setAdapter(new ArrayWheelAdapter<>(OptionsPicker.this.options2Items.get(index)));
                OptionsPicker.this.wheelOptions2.setCurrentItem(options2);
                if (OptionsPicker.this.options3Items != null) {
                    // Calling options2Listener here makes the third wheel follow the new
                    // second-level branch, and it also sends the single dataListener callback for
                    // this change.
                    OptionsPicker.this.options2Listener.onItemSelected(options2);
                } else if (OptionsPicker.this.dataListener != null) {
                    OptionsPicker.this.dataListener.onOptionsSelect(index, options2, 0);
                }
            }
        };
        this.options2Listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Caps the first index at options3Items' last branch and the second at its
                // sublist's last entry. The third index is then chosen the same way as the second
                // is in the wheel 1 listener.
                if (OptionsPicker.this.options3Items != null) {
                    int options1 = OptionsPicker.this.wheelOptions1.getCurrentItem();
                    if (options1 >= OptionsPicker.this.options3Items.size() - 1) {
                        options1 = OptionsPicker.this.options3Items.size() - 1;
                    }
                    if (index >= OptionsPicker.this.options2Items.get(options1).size() - 1) {
                        index = OptionsPicker.this.options2Items.get(options1).size() - 1;
                    }
                    int options3 = 0;
                    if (!OptionsPicker.this.optionsMode) {
                        options3 = OptionsPicker.this.wheelOptions3.getCurrentItem() >= OptionsPicker.this.options3Items.get(options1).get(index).size() + -1 ? OptionsPicker.this.options3Items.get(options1).get(index).size() - 1 : OptionsPicker.this.wheelOptions3.getCurrentItem();
                    }
                    OptionsPicker.this.wheelOptions3.setAdapter(new ArrayWheelAdapter<>(OptionsPicker.this.options3Items.get(OptionsPicker.this.wheelOptions1.getCurrentItem()).get(index)));
                    OptionsPicker.this.wheelOptions3.setCurrentItem(options3);
                    if (OptionsPicker.this.dataListener != null) {
                        OptionsPicker.this.dataListener.onOptionsSelect(OptionsPicker.this.wheelOptions1.getCurrentItem(), index, options3);
                    }
                } else if (OptionsPicker.this.dataListener != null) {
                    OptionsPicker.this.dataListener.onOptionsSelect(OptionsPicker.this.wheelOptions1.getCurrentItem(), index, 0);
                }
            }
        };
        if (options1Items != null && this.linkage) {
            this.wheelOptions1.setOnItemSelectedListener(this.options1Listener);
        }
        if (options2Items != null && this.linkage) {
            this.wheelOptions2.setOnItemSelectedListener(this.options2Listener);
        }
        // The third wheel reports all three current indices on each selection; no other wheel
        // depends on it, so nothing is reloaded.
        if (options3Items != null && this.linkage && this.dataListener != null) {
            this.wheelOptions3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    OptionsPicker.this.dataListener.onOptionsSelect(OptionsPicker.this.wheelOptions1.getCurrentItem(), OptionsPicker.this.wheelOptions2.getCurrentItem(), index);
                }
            });
        }
    }
}
