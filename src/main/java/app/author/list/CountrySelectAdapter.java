/*
 * Binds a country list in which each Region is either a letter header or a country row, decided by
 * whether getWholeCourse is empty. Country rows show a flag image read from the app's assets and
 * the full name, and header rows show the initials. findPositionByInitials gives callers the first
 * row carrying the given initials, for example to scroll to it.
 */
package app.author.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.CountryRegion;

import java.util.List;
import java.util.Locale;

public class CountrySelectAdapter extends BaseQuickAdapter<CountryRegion.Region, BaseViewHolder> {
    public CountrySelectAdapter() {
        super(R.layout.item_country_select);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CountryRegion.Region region) {
        TextView tvInitials = baseViewHolder.getView(R.id.tv_initials);
        ConstraintLayout consContinent = baseViewHolder.getView(R.id.cons_country);
        RoundedImageView ivCountry = baseViewHolder.getView(R.id.iv_country);
        TextView tvCountry = baseViewHolder.getView(R.id.tv_country);
        // An empty or null name makes a header row; both branches set both visibilities because a
        // holder can be reused for the other kind of row.
        if (TextUtils.isEmpty(region.getWholeCourse())) {
            consContinent.setVisibility(View.GONE);
            tvInitials.setVisibility(View.VISIBLE);
            tvInitials.setText(region.getInitials());
        } else {
            consContinent.setVisibility(View.VISIBLE);
            tvInitials.setVisibility(View.GONE);
            String uri = "file:///android_asset/country/" + region.getAbbreviation().toLowerCase(Locale.ROOT) + ".png";
            Glide.with(ivCountry).load(uri).into(ivCountry);
            tvCountry.setText(region.getWholeCourse());
        }
    }

    /**
     * A linear scan returns the index of the first row whose initials equal the argument, or -1
     * for an empty list or no match. equals is called on each row's own initials, so every row
     * scanned needs non-null initials.
     */
    public int findPositionByInitials(String initials) {
        List<CountryRegion.Region> regionList = getData();
        for (int i = 0; i < regionList.size(); i++) {
            if (regionList.get(i).getInitials().equals(initials)) {
                return i;
            }
        }
        return -1;
    }
}
