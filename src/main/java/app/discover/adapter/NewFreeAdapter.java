/*
 * Fills one row per book with a rounded cover, name, score and intro, and picks a library icon
 * from the book's on-library value; taps on that icon are left to whoever registers a child click
 * listener.
 */
package app.discover.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.bean.DiscoverModel;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 限时免费 和新 的 适配器
 */
public class NewFreeAdapter extends BaseQuickAdapter<DiscoverModel.Items.InnerItems, BaseViewHolder> {

    public NewFreeAdapter() {
        super(R.layout.item_free_new);
        // Registering ivLibrary sends its taps to the adapter's child click listener instead of
        // the row click; the adapter itself never changes the library state.
        addChildClickViewIds(R.id.ivLibrary);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoverModel.Items.InnerItems s) {

        ImageView ivBookImage = helper.getView(R.id.ivBookImage);
        TextView tvBookName = helper.getView(R.id.tvBookName);
        ImageView ivLibrary = helper.getView(R.id.ivLibrary);
        TextView tvBookScore = helper.getView(R.id.tvBookScore);

        TextView tvBookDetail = helper.getView(R.id.tvBookDetail);
        ImageLoader.loadRoundImage(ivBookImage.getContext(), ivBookImage, s.getCover(), 8);

        tvBookName.setText(s.getBookName());

        tvBookScore.setText(s.getScore());

        tvBookDetail.setText(s.getIntro());

        ivLibrary.setImageResource(Boolean.valueOf(s.getOnLibrary()) ? R.drawable.ic_read_free_is_library : R.drawable.ic_read_free_not_library);

    }

}
