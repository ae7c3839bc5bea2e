/*
 * Holds fixed references to a page indicator, an icon, a ViewPager and an overlay view, which a
 * subclass binds to its layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ViewPagerIndicatorBinding extends ViewDataBinding {
    // views
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.view.View viewOverlay;

    /**
     * Subclasses must pass views in this parameter order (ivIcon, viewOverlay, indicator,
     * viewPager), which differs from the field order.
     */
    public ViewPagerIndicatorBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , android.widget.ImageView ivIcon
            , android.view.View viewOverlay
            , net.lucode.hackware.magicindicator.MagicIndicator indicator
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // localFieldCount is forwarded as given. Nothing here registers observables.
        super(bindingComponent, root, localFieldCount);
        this.indicator = (net.lucode.hackware.magicindicator.MagicIndicator) indicator;
        this.ivIcon = (android.widget.ImageView) ivIcon;
        this.viewPager = (androidx.viewpager.widget.ViewPager) viewPager;
        this.viewOverlay = (android.view.View) viewOverlay;
    }

}
