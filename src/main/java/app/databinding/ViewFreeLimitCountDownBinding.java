/*
 * Exposes the three TextViews of the view_free_limit_count_down layout and inflates that layout
 * through ViewDataBinding.inflateInternal, optionally into a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class ViewFreeLimitCountDownBinding extends ViewDataBinding {
    public final TextView hoursText;
    public final TextView minutesText;
    public final TextView secondsText;

    /**
     * The hours, minutes and seconds arguments map in that order to hoursText, minutesText and
     * secondsText; swapping them in a subclass would show each unit in the wrong view.
     */
    public ViewFreeLimitCountDownBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView hours, TextView minutes, TextView seconds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hoursText = hours;
        this.minutesText = minutes;
        this.secondsText = seconds;
    }

    public static ViewFreeLimitCountDownBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFreeLimitCountDownBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewFreeLimitCountDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_free_limit_count_down, root, attachToRoot, component);
    }
}
