/*
 * Builds the tab strip for a MagicIndicator CommonNavigator, with one title view per string
 * resource id in tabs and a single line indicator. Each title view gets a TabTitleChangeListener,
 * which switches its text between the two colors cached here and reads them back through the
 * static getters. Each title view also gets a click listener that passes the tapped view and its
 * index to the caller's tabClickListener.
 */
package app.passcard.history;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.teltavik.manga.R;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.jetbrains.annotations.NotNull;

 public final class TabNavigatorAdapter extends CommonNavigatorAdapter {

   /**
    * String resource ids, one per tab, in display order. getCount returns their number.
    */
   public final List<Integer> tabs;
   public final Function2<View, Integer, Unit> tabClickListener;
   /**
    * Both colors are resolved once, when the adapter is built, and shared by every title view's
    * listener.
    */
   public final int deselectedColor = ColorUtils.getColor(R.color.white_70);
   public final int selectedColor = ColorUtils.getColor(R.color.white);

   public TabNavigatorAdapter(List<Integer> tabs, Function2<? super View, ? super Integer, Unit> tabClickListener) {
     super();
     Intrinsics.checkNotNullParameter(tabs, "tabs");
     Intrinsics.checkNotNullParameter(tabClickListener, "tabClickListener");
     this.tabs = tabs;
     // The wildcard function is stored under the exact types. This holds here because invoke is
     // only called with a View and an Integer index.
     this.tabClickListener = (Function2<View, Integer, Unit>) tabClickListener;
   }

   public static final void onTabClicked(TabNavigatorAdapter adapter, int index, View it) {
     adapter.tabClickListener.invoke(it, index);
   }

   @Override
   public int getCount() {
     return this.tabs.size();
   }

   @Override
   public IPagerIndicator getIndicator(Context context) {
     Intrinsics.checkNotNullParameter(context, "context");
     LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
     linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
     linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6F));
     linePagerIndicator.setMode(2);
     linePagerIndicator.setColors(Color.parseColor("#FE582D"));
     // Width, height and corner radius are given in dp and converted to pixels for the screen
     // density.
     linePagerIndicator.setLineWidth(ConvertUtils.dp2px(15.0F));
     linePagerIndicator.setLineHeight(ConvertUtils.dp2px(2.0F));
     linePagerIndicator.setRoundRadius(ConvertUtils.dp2px(2.0F));

     return linePagerIndicator;
   }

   @NotNull
   @Override
   public IPagerTitleView getTitleView(@NotNull Context context, final int index) {
     Intrinsics.checkNotNullParameter(context, "context");

     CommonPagerTitleView commonTitleView = new CommonPagerTitleView(context);
     commonTitleView.setContentView(R.layout.item_pass_card_tab);
     View nameView = commonTitleView.findViewById(R.id.tv_name);

     TextView textView = (TextView) nameView;
     // tabs hold string resource ids
     textView.setText(((Number)this.tabs.get(index)).intValue());
     // 17 is Gravity.CENTER, the horizontal and vertical center flags combined.
     textView.setGravity(17);

     // The listener holds this text view and the adapter, and reads the adapter's cached colors
     // when the selection changes.
     commonTitleView.setOnPagerTitleChangeListener(new TabTitleChangeListener(textView, this));
     final TabNavigatorAdapter adapter = this;

     // index is final and captured here, so each title view reports its own position when tapped.
     commonTitleView.setOnClickListener(new View.OnClickListener() {
       public final void onClick(final View it) {
         TabNavigatorAdapter.onTabClicked(adapter, index, it);
       }
     });


     return commonTitleView;
   }

   /**
    * Static accessors that TabTitleChangeListener uses to read the cached colors.
    */
   public static final int getDeselectedColor(TabNavigatorAdapter adapter) {
     return adapter.deselectedColor;
   }

   public static final int getSelectedColor(TabNavigatorAdapter adapter) {
     return adapter.selectedColor;
   }

}
