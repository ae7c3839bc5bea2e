/*
 * Binding base for an inbox event row with an icon and a title. It keeps the InboxEvent variable
 * in a public field, and the abstract setInboxEvent leaves storing the event and updating the
 * views to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.page.mine.bean.InboxEvent;

public abstract class InboxEventBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public InboxEvent inboxEvent;

    public InboxEventBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView icon,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setInboxEvent(@Nullable InboxEvent inboxEvent);
}
