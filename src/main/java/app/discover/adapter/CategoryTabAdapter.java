/*
 * Builds the tab strip for a category pager: one title view per tag showing its name, cover and a
 * background color, plus a single line indicator whose color changes per tab. Colors cycle through
 * five fixed values by index, and the same index-to-color mapping feeds both the indicator and the
 * title backgrounds, so they stay paired. A title grows slightly when its page becomes current and
 * shrinks back when it leaves, and a click is reported to the listener with the tab index.
 */
package app.discover.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.TabClickListener;

import com.bumptech.glide.Glide;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CategoryTabAdapter extends CommonNavigatorAdapter {

    /**
     * One color per tab, boxed because the indicator's color setter takes Integer values; sized
     * from the tag count at construction.
     */
    public Integer[] tabColors;
    public List<CategoryTagBean> tags;
    public int[] colors = new int[]{
            Color.parseColor("#C99C2727"),
            Color.parseColor("#C988279C"),
            Color.parseColor("#C9185E41"),
            Color.parseColor("#C927519C"),
            Color.parseColor("#C9784217")
    };
    public TabClickListener listener;

    public CategoryTabAdapter(List<CategoryTagBean> tags, TabClickListener listener) {
        // The tags are copied, so the count and titles stay fixed even if the caller later changes
        // its own list.
        this.tags = new ArrayList<>();
        this.tags.addAll(tags);
        this.listener = listener;
        tabColors = new Integer[this.tags.size()];
        for (int i = 0; i < tabColors.length; i++) {
            // Index modulo 5 wraps past the end of the palette: with seven tags, tabs 5 and 6 take
            // colors 0 and 1.
            tabColors[i] = colors[i % 5];
        }
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(tabColors);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        // Exact mode keeps the line at the fixed 16dp width set next, rather than matching the
        // title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(ConvertUtils.dp2px(16));
        indicator.setLineHeight(ConvertUtils.dp2px(2));
        indicator.setRoundRadius(1.5f);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_classify_tab, null);
        TextView nameView = contentView.findViewById(R.id.tv_name);
        ImageView coverView = contentView.findViewById(R.id.iv_cover);
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(contentView, (FrameLayout.LayoutParams) contentView.getLayoutParams());
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // Scale runs linearly from 1.0 to 1.1 as the page enters; at enterPercent 0.5 it
                // is 1.05.
                contentView.setScaleX(enterPercent * (1.1f - 1f) + 1f);
                contentView.setScaleY(enterPercent * (1.1f - 1f) + 1f);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // Mirror of onEnter, running from 1.1 back to 1.0; at leavePercent 0.25 the scale
                // is 1.075.
                contentView.setScaleX(-leavePercent * (1.1f - 1f) + 1.1f);
                contentView.setScaleY(-leavePercent * (1.1f - 1f) + 1.1f);
            }

        });
        CategoryTagBean tag = tags.get(index);
        nameView.setText(tag.getName());
        nameView.setBackgroundColor(colors[index % 5]);
        Glide.with(coverView.getContext())
                .load(tag.getCover())
                .into(coverView);
        // The index captured here is the one passed to the listener, together with the title view
        // that was clicked.
        titleView.setOnClickListener(v -> onTabClicked(index, v));
        return titleView;
    }

    private void onTabClicked(int index, View view) {
        if (listener != null) {
            listener.onTabClick(view, index);
        }
    }
}
