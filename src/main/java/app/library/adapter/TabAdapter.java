/*
 * Builds the titles and line indicator of a MagicIndicator tab strip. Titles are copied at
 * construction, and colors are read once from app resources. Each title view inflates
 * item_gusee_tab, switches its text between selectedColor and unselectedColor as the navigator
 * reports selection, and passes taps to the TabClickListener with the tab's index.
 */
package app.library.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.teltavik.manga.R;
import com.teltavik.manga.application.MyApplication;

import app.listener.TabClickListener;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TabAdapter extends CommonNavigatorAdapter {

    public List<CharSequence> titles = new ArrayList<>();

    public TabClickListener listener;

    public int selectedColor;

    public int unselectedColor;

    public TabAdapter(List<CharSequence> list, TabClickListener tabClickListener) {
        titles.addAll(list);
        listener = tabClickListener;
        unselectedColor = MyApplication.getAppContext().getResources().getColor(R.color.white_80);
        selectedColor = MyApplication.getAppContext().getResources().getColor(R.color.ic_star_selected);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
        indicator.setMode(2);
        indicator.setColors(MyApplication.getAppContext().getResources().getColor(R.color.tab_text_main));
        indicator.setLineWidth(ConvertUtils.dp2px(15.0F));
        indicator.setLineHeight(ConvertUtils.dp2px(2.0F));
        indicator.setRoundRadius(ConvertUtils.dp2px(2.0F));
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int i) {
        CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);

        simplePagerTitleView.setContentView(R.layout.item_gusee_tab);
        final TextView name = simplePagerTitleView.findViewById(R.id.tv_name);

        // i is the index the navigator asks for, from 0 to getCount() - 1.
        name.setText(titles.get(i));
        simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {


            @Override
            public void onSelected(int index, int totalCount) {
                // Both states set the same 13 sp bold font, so only the color changes; size and
                // font are set again each time.
                name.setTextColor(selectedColor);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                name.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.poppins_bold));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                name.setTextColor(unselectedColor);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                name.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.poppins_bold));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // The lambda captures i, so each title reports its own index.
        simplePagerTitleView.setOnClickListener(v -> dispatchTabClick(i, v));
        return simplePagerTitleView;
    }

    private void dispatchTabClick(int position, View view) {
        // Taps are dropped when no listener was given.
        if (listener != null) {
            listener.onTabClick(view, position);
        }
    }
}
