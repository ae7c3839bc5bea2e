/*
 * Typed holder for the R.layout.view_new_recommend_banner layout: a banner pager, an action button
 * and three text views, kept as public final fields. The inflate overloads create the view tree
 * and its binding in one call, and the subclass supplies the mapped views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract  class NewRecommendBannerBaseBinding extends ViewDataBinding {
          @NonNull
    public final BannerViewPager bannerPager;
          @NonNull
    public final Button btnAction;
          @NonNull
    public final TextView tvTitle;
          @NonNull
    public final TextView tvBookName;
          @NonNull
    public final TextView tvIntro;
        /**
         * Takes a parent and an attach flag, so the banner can be inflated inside a list or
         * container with the parent's layout params applied. With attachToRoot true, the view is
         * also added to root at once.
         */
        @NonNull
        public static NewRecommendBannerBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
            }
        @Deprecated
        @NonNull
        public static NewRecommendBannerBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // The cast assumes that the binding registered for this layout id extends this class.
            return (NewRecommendBannerBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_new_recommend_banner, root, attachToRoot, component);
        }
                public NewRecommendBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerViewPager bannerRecommend, Button btnReadNow, TextView tvBookName, TextView tvIntro, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
                        this.bannerPager = bannerRecommend;
                        this.btnAction = btnReadNow;
                        this.tvTitle = tvBookName;
                        this.tvBookName = tvIntro;
                        this.tvIntro = tvTitle;
                }
}
