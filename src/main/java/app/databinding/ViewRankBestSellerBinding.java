/*
 * Binds the best-seller rank view: an action button, a ScaleInRecyclerView for the ranked items,
 * and texts for title, author, category, score, rating, status and description. The inflate
 * overloads build R.layout.view_rank_best_seller through inflateInternal and return it cast to
 * this type. The constructor that inflateInternal reaches stores the views as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.widget.ScaleInRecyclerView;

public abstract class ViewRankBestSellerBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ScaleInRecyclerView rankList;

    @NonNull
    public final TextView rankTitle;

    @NonNull
    public final TextView rankAuthor;

    @NonNull
    public final TextView rankCategory;

    @NonNull
    public final TextView rankScore;

    @NonNull
    public final TextView rankRating;

    @NonNull
    public final TextView rankStatus;

    @NonNull
    public final TextView rankDesc;

    /**
     * Fields are filled from arguments by position, with rankNumber going into rankScore. Changing
     * the parameter order changes which text view each field refers to.
     */
    public ViewRankBestSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, ImageView rankBanner, ImageView rankCover,
            ScaleInRecyclerView rankList, TextView rankTitle, TextView rankAuthor,
            TextView rankCategory, TextView rankNumber,
            TextView rankRating, TextView rankStatus, TextView rankDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rankList = rankList;
        this.rankTitle = rankTitle;
        this.rankAuthor = rankAuthor;
        this.rankCategory = rankCategory;
        this.rankScore = rankNumber;
        this.rankRating = rankRating;
        this.rankStatus = rankStatus;
        this.rankDesc = rankDesc;
    }

    /**
     * Supplies the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ViewRankBestSellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only provides
     * layout parameters. The result is cast to this binding type.
     */
    @NonNull
    @Deprecated
    public static ViewRankBestSellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRankBestSellerBinding) inflateInternal(inflater, R.layout.view_rank_best_seller, root,
                attachToRoot, component);
    }
}
