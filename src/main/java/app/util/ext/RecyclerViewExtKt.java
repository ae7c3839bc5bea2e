/*
 * Sets up a RecyclerView with a LinearLayoutManager, its adapter and, on request, a divider
 * decoration built with the recyclerviewdivider library. applyFirstOption and applyLastOption each
 * modify the same builder to add a divider before the first item or after the last one. Both are
 * applied before build, which fixes the options into the decoration.
 */
package app.util.ext;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.fondesa.recyclerviewdivider.DividerBuilderProviderKt;

public final class RecyclerViewExtKt {
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, float dividerSpaceValue, int dividerColor, boolean hasDivider, boolean isVertical, boolean firstItemHasDivider, boolean lastItemHasDivider) {
        // Orientation 1 is VERTICAL and 0 is HORIZONTAL; false keeps the normal item order,
        // without reversing it.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), isVertical ? 1 : 0, false));
        recyclerView.setAdapter(adapter);
        if (hasDivider) {
            Context context = recyclerView.getContext();
            // Build the divider decoration and attach it to the list
            DividerBuilder builder = DividerBuilderProviderKt.dividerBuilder(context);
            // The divider is dividerSpaceValue dp thick, in the colour resource dividerColor.
            builder.size(ConvertUtils.dp2px(dividerSpaceValue));
            builder.color(ContextCompat.getColor(context, dividerColor));
            // The start inset reuses the divider thickness and the end inset is 0, so a value of
            // 1f gives a 1 dp line indented 1 dp at its start.
            builder.insets(ConvertUtils.dp2px(dividerSpaceValue), 0);
            applyFirstOption(builder, firstItemHasDivider);
            applyLastOption(builder, lastItemHasDivider);
            builder.build().addTo(recyclerView);
        }
    }

    /**
     * Returns the builder it was given so calls can chain; with false the builder is left
     * untouched.
     */
    public static DividerBuilder applyFirstOption(DividerBuilder builder, boolean firstItemHasDivider) {
        if (firstItemHasDivider) {
            builder.showFirstDivider();
        }
        return builder;
    }

    public static DividerBuilder applyLastOption(DividerBuilder builder, boolean lastItemHasDivider) {
        if (lastItemHasDivider) {
            builder.showLastDivider();
        }
        return builder;
    }
}
