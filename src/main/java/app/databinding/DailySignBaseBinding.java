/*
 * Base for the DailySignItem cell binding. It holds the tvDay view and the two bound variables;
 * the subclass's setters write those variables and its executeBindings reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.page.library.bean.DailySignItem;

public abstract  class DailySignBaseBinding extends ViewDataBinding {
    /**
     * Writing these public fields directly sets no dirty bit and requests no rebind. Use
     * setDailySignItem and setSelected so the views update.
     */
    public DailySignItem mDailySignItem;
    public Boolean mSelected;
          @NonNull
    public final TextView tvDay;
                public DailySignBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDay) {
        super(_bindingComponent, _root, _localFieldCount);
                        this.tvDay = tvDay;
                }
}
