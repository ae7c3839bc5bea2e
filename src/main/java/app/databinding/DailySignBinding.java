/*
 * Holds typed references to the views of a daily sign-in layout (the title text, the task
 * container and the pop text), plus three variables for its binding expressions. The constructor
 * passes the binding component, root view and local field count to ViewDataBinding and then stores
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.page.library.bean.DailySignItem;
import com.teltavik.manga.page.library.bean.DailySignTaskInfo;

public abstract class DailySignBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout taskContainer;

    @NonNull
    public final TextView pop;

    public DailySignTaskInfo mPojo;

    public DailySignItem mSign;

    /**
     * A boxed Boolean, so it stays null, which is distinct from false, until a value is set.
     */
    public Boolean mSigned;

    public DailySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView imgArrow, LinearLayout directoryLayout,
            RecyclerView dailyList, LinearLayout taskContainer, TextView pop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.taskContainer = taskContainer;
        this.pop = pop;
    }
}
