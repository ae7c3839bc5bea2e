/*
 * Binds the activity's views by id and routes clicks on the genre label, the outside area and the
 * back button to `onReportClick` through debouncing listeners. The clickable views are kept in
 * fields so that `unbind` can remove their listeners after clearing the target's view fields. A
 * second `unbind` throws because the target has already been cleared.
 */
package com.teltavik.manga.page.discover.completed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.completed.widget.SlidingTabView;

public class CompleteListActivity_ViewBinding implements Unbinder {
    public CompleteListActivity target;

    /**
     * These references exist only so `unbind` can detach the click listeners; the back button has
     * no field on the activity.
     */
    public View tvGenresView;
    public View frameOtherView;
    public View ivBackView;

    public CompleteListActivity_ViewBinding(CompleteListActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.slide_tab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slide_tab'", SlidingTabView.class);
        // This view is looked up once and then used both as the `tv_genres` field, after a type
        // check, and as a click source.
        View view = Utils.findRequiredView(source, R.id.tv_genres, "field 'tv_genres' and method 'onReportClick'");
        target.tv_genres = Utils.castView(view, R.id.tv_genres, "field 'tv_genres'", TextView.class);
        tvGenresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onReportClick(source);
            }
        });
        target.frame_genres = Utils.findRequiredViewAsType(source, R.id.frame_genres, "field 'frame_genres'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_genres, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.frame_other, "field 'frame_other' and method 'onReportClick'");
        target.frame_other = view;
        frameOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onReportClick(source);
            }
        });
        // The back button is bound only for its click, so nothing is stored on the activity for
        // it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onReportClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onReportClick(source);
            }
        });
    }

    /**
     * The target is set to null first, so a repeated call fails fast, before any listener is
     * touched.
     */
    @Override
    public void unbind() {
        CompleteListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tvTitle = null;
        target.slide_tab = null;
        target.tv_genres = null;
        target.frame_genres = null;
        target.recyclerView = null;
        target.frame_other = null;

        // Removing the listeners stops the anonymous click handlers from calling into the activity
        // after unbinding.
        tvGenresView.setOnClickListener(null);
        tvGenresView = null;
        frameOtherView.setOnClickListener(null);
        frameOtherView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
