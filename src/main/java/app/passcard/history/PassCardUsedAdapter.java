/*
 * Fills each row of the used pass-card history list from a PassCardHistoryModel. A row shows the
 * use time, the detail text, an optional title, and a card label and icon chosen by type.
 */
package app.passcard.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.ui.mine.model.PassCardHistoryModel;

import app.common.DateFormatter;

import org.jetbrains.annotations.NotNull;

public final class PassCardUsedAdapter extends BaseQuickAdapter<PassCardHistoryModel, BaseViewHolder> {

  public  PassCardUsedAdapter() {
    super(R.layout.item_pass_card_consumption, null);
  }

  @Override
  public void convert(@NotNull BaseViewHolder holder, @NotNull PassCardHistoryModel item) {
    ImageView ivCard = (ImageView) holder.getView(R.id.iv_card);
    TextView tvPassCard = (TextView) holder.getView(R.id.tv_pass_card);
    TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
    TextView tvTime = (TextView) holder.getView(R.id.tv_time);
    TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);

    // The month from DateFormatter.getMonth is followed by the day, year and 24-hour time of the
    // use timestamp.
    tvTime.setText(DateFormatter.getMonth(item.getUseTime()) + DateFormatter.format(item.getUseTime(), " dd, yyyy HH:mm"));
    tvDesc.setText(item.getDetail());

    // A null or empty title hides the view. The else branch sets it visible again because a
    // recycled row may arrive hidden from an earlier item.
    if ((item.getTitle() == null || item.getTitle().length() == 0) != false) {
      tvTitle.setVisibility(View.GONE);
    } else {
      tvTitle.setText(item.getTitle());
      tvTitle.setVisibility(View.VISIBLE);
    }

    // Only type 1 gets the special label and icon. Every other value falls back to the normal
    // card.
    if (item.getType() == 1) {
      tvPassCard.setText("Special PassCard");
      ivCard.setImageResource(R.drawable.ic_pass_card_special);
    } else {
      tvPassCard.setText("PassCard");
      ivCard.setImageResource(R.drawable.ic_pass_card_normol);
    }
  }
}
