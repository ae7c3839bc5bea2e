/*
 * Static helpers that set an author screen's widgets from plain values. A null or empty string
 * hides a view with GONE and any other string shows it. A boolean picks one of two sets of text
 * color, label and background for a like button. Each method touches only the view it is given and
 * keeps no state, so calls can come in any order and repeat freely.
 */
package app.bindingadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.teltavik.lib_basic.widget.expandable.ExpandableTextView;
import com.teltavik.lib_basic.widget.expandable.StatusType;
import com.teltavik.manga.R;

public final class AuthorBindingKt {

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing value and an empty one both remove
     * the view from layout rather than just hiding it.
     */
    public static final void setVisibleWhenNotEmpty(View view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * When text is null or empty the view keeps whatever content it had before. The
     * expand/contract listener is set on every call, even when no content was set.
     */
    public static final void bindExpandableContent(ExpandableTextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setContent(text);
        }
        // The lambda forwards each status change to onExpandStatusChanged.
        view.setExpandOrContractClickListener(type -> onExpandStatusChanged(type));
    }

    /**
     * Receives the status reported by the listener that bindExpandableContent sets.
     */
    public static final void onExpandStatusChanged(StatusType type) {
        switch (type) {
            case STATUS_CONTRACT:
                //收起

                break;
        }
    }

    /**
     * Colors and strings come from the application context returned by Utils.getApp(), not from
     * the view's own context. When liked, the view gets the white_20 color, the author_liked
     * string and the enable_true shape; otherwise it gets white, author_like and the enable_false
     * shape.
     */
    public static final void setAuthorLikeState(TextView view, boolean isLike) {
        if (isLike) {
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white_20));
            view.setText(Utils.getApp().getString(R.string.author_liked));
            view.setBackgroundResource(R.drawable.shape_author_detail_like_enable_true);
        } else {
            view.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white));
            view.setText(Utils.getApp().getString(R.string.author_like));
            view.setBackgroundResource(R.drawable.shape_author_detail_like_enable_false);
        }
    }

    /**
     * The text is set before the visibility check, so a hidden view still holds the latest value,
     * even null.
     */
    public static final void setAuthorStateText(TextView view, String authorStateName) {
        view.setText(authorStateName);
        view.setVisibility(!TextUtils.isEmpty(authorStateName) ? View.VISIBLE : View.GONE);
    }

    public static final void setAuthorTypeText(TextView view, String authorType) {
        view.setText(authorType);
        view.setVisibility(!TextUtils.isEmpty(authorType) ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same emptiness rule as setAuthorStateText. When both are bound to the same name,
     * the icon and the text show and hide together.
     */
    public static final void setAuthorStateVisibility(ImageView view, String authorStateName) {
        view.setVisibility(!TextUtils.isEmpty(authorStateName) ? View.VISIBLE : View.GONE);
    }
}
