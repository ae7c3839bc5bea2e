/*
 * A list row for the empty library that sets up an EmptyErrorView by a string code. Code "0" shows
 * an add button with the empty-library image, and tapping it posts CountHolder(1) on EventBus and
 * logs an Add click. Code "1" shows refresh with the network-error image, and its tap does
 * nothing. The constructor binds code "0" with the no-content text right away.
 */
package app.library.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.EmptyErrorView;

import analytics.EventLogger;
import e.w.b.h.h.flag.CountHolder;

import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyErrorView mEmptyView;

    public EmptyHolder(View itemView) {
        super(itemView);
        mEmptyView = itemView.findViewById(R.id.empty_error_view);
        bindEmptyView(StringUtils.getString(R.string.txt_no_library_content), "0");

    }

    public void bindEmptyView(String message, String code) {

        // Nothing happens when the layout lacks empty_error_view; otherwise code must not be null,
        // and codes other than "0" or "1" keep the view's previous action text and image.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            if (code.equals("0")) {
                mEmptyView.setActionText(R.string.add);
                mEmptyView.setEmptyImageResource(R.drawable.ic_library_empty);
            } else if (code.equals("1")) {
                mEmptyView.setActionText(R.string.refresh);
                mEmptyView.setEmptyImageResource(R.drawable.ic_network_error);
            }

            mEmptyView.showEmptyView(message, code);
            mEmptyView.setShowActionText();

            mEmptyView.getBtnAction().setOnClickListener(v -> {
                if (code.equals("0")) {
                    EventBus.getDefault().post(new CountHolder(1));
                    EventLogger.logLibraryTabClick("Add");
                } else if (code.equals("1")) {
                }
            });

        }
    }
}
