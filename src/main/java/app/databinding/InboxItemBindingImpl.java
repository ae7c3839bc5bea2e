/*
 * Binds one InboxEvent to a list item: setInboxEvent stores the event, marks it dirty and requests
 * a rebind, and executeBindings later copies the event's image, time text, theme and status into
 * the views. Dirty bit 0x1 means the event changed and 0x2 means invalidateAll asked for a full
 * refresh. Either bit makes executeBindings update all four views. The root, post image and time
 * text are kept here, and the two views in slots 2 and 3 go to the parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.InboxEvent;

import app.bindingadapter.ImageBindingKt;

public class InboxItemBindingImpl extends InboxEventBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are listed by id, so mapBindings fills all five slots from the layout itself.
     */
    public static final android.util.SparseIntArray viewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public final ShapeableImageView postImage;
    public final TextView timeText;

    public long dirtyFlags = -1;

    public InboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public InboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.postImage = (ShapeableImageView) bindings[1];
        this.postImage.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        // icon and title are the inherited fields that executeBindings later updates, so their
        // tags are cleared like the views above.
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.inboxEvent is accepted. Any other id leaves the binding unchanged and returns
        // false, and a value that is not an InboxEvent makes the cast throw.
        if (com.teltavik.manga.BR.inboxEvent == variableId) {
            setInboxEvent((InboxEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInboxEvent(InboxEvent InboxEvent) {
        this.inboxEvent = InboxEvent;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the inboxEvent property, then schedules executeBindings.
        notifyPropertyChanged(com.teltavik.manga.BR.inboxEvent);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, separate from the event bit 0x1. Both fall inside the 0x3 mask that
            // executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock. If setInboxEvent runs during a bind, it
        // sets a fresh bit that triggers another pass rather than being lost.
        long DIRTY = 0;
        synchronized(this) {
            DIRTY = this.dirtyFlags;
            this.dirtyFlags = 0 & DIRTY;
        }
        int iconVisibility = 0;
        java.lang.String postImgInboxEvent = null;
        int inboxEventStatus = 0;
        java.lang.String inboxEventTimeStr = null;
        java.lang.String inboxEventTheme = null;
        InboxEvent inboxEvent = this.inboxEvent;

        // With a null event every local keeps its default: null image and texts, and status 0. The
        // icon is then shown, since only status 1 hides it.
        if (0 != (DIRTY & 0x3L)) {
            if (inboxEvent != null) {
                // read inboxEvent.post_img
                postImgInboxEvent = inboxEvent.post_img;
                // read inboxEvent.status
                inboxEventStatus = inboxEvent.status;
                // read inboxEvent.timeStr()
                inboxEventTimeStr = inboxEvent.timeStr();
                // read inboxEvent.theme
                inboxEventTheme = inboxEvent.theme;
            }


                // read inboxEvent.status == 1
                boolean booleanGoneIsStatusEqual1 = (inboxEventStatus) == (1);
            if((DIRTY & 0x3L) != 0) {
                if(booleanGoneIsStatusEqual1) {
                        DIRTY |= 0x8L;
                }
                else {
                        DIRTY |= 0x4L;
                }
            }
                // read booleanGoneIsStatusEqual1 ? View.GONE : View.VISIBLE
                iconVisibility = ((booleanGoneIsStatusEqual1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((DIRTY & 0x3L) != 0) {

            // Passes the event's post_img string, R.drawable.bg_banner_default and 0 to the
            // image-loading helper.
            ImageBindingKt.loadResourceImage(this.postImage, postImgInboxEvent, R.drawable.bg_banner_default, 0);
            // Time text and theme go through the data binding TextView adapter, and a null string
            // is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, inboxEventTimeStr);
            this.icon.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, inboxEventTheme);
        }
    }
}
