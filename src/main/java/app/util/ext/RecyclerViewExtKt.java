package app.util.ext;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.common.extension.CommExtKt;

import e.d.a.a.l_2;
import e.k.a.e_2;
import e.k.a.f_2;

public final class RecyclerViewExtKt {
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, float dividerSpaceValue, int dividerSize, boolean hasDivider, boolean isVertical, boolean firstItemHasDivider, boolean lastItemHasDivider) {
        // Orientation 1 is vertical and 0 is horizontal. Items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), isVertical ? 1 : 0, false));
        recyclerView.setAdapter(adapter);
        if (hasDivider) {
            Context context = recyclerView.getContext();
            // Build the divider decoration and attach it to the list
            e_2 builder = f_2.a(context);
            // dividerSize is converted with toPx before being passed to the builder.
            builder.b(CommExtKt.toPx(dividerSize));
            builder.h(l_2.b(dividerSpaceValue), 0);
            // The first and last options are applied only when their flag is true. Both helpers
            // return the same builder.
            applyFirstOption(builder, firstItemHasDivider);
            applyLastOption(builder, lastItemHasDivider);
            // The decoration is built and attached only when hasDivider is true.
            builder.a().d(recyclerView);
        }
    }

    public static e_2 applyFirstOption(e_2 builder, boolean firstItemHasDivider) {
        if (firstItemHasDivider) {
            builder.f();
        }
        return builder;
    }

    public static e_2 applyLastOption(e_2 builder, boolean lastItemHasDivider) {
        if (lastItemHasDivider) {
            builder.g();
        }
        return builder;
    }
}
