/*
 * Fills each row of the received pass-card history list from a PassCardHistoryModel, using the
 * creation time as the row's date. Special cards also get a use-now action.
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

public final class PassCardReceivedAdapter extends BaseQuickAdapter<PassCardHistoryModel, BaseViewHolder> {

  public  PassCardReceivedAdapter() {
    super(R.layout.item_pass_card_received, null);
    // Registering this id sends taps on tv_user_now to the adapter's child-click listener instead
    // of the row's item click.
    addChildClickViewIds(R.id.tv_user_now);
  }

  @Override
  public void convert(@NotNull BaseViewHolder holder, @NotNull PassCardHistoryModel item) {
    ImageView ivCard = (ImageView) holder.getView(R.id.iv_card);
    TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
    TextView tvPassCard = (TextView) holder.getView(R.id.tv_pass_card);
    TextView tvTime = (TextView) holder.getView(R.id.tv_time);
    TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
    TextView tvUserNow = (TextView) holder.getView(R.id.tv_user_now);

    // The month from DateFormatter.getMonth is followed by the day, year and 24-hour time of the
    // creation timestamp.
    tvTime.setText(DateFormatter.getMonth(item.getCreateTime()) + DateFormatter.format(item.getCreateTime(), " dd, yyyy HH:mm"));
    tvDesc.setText(item.getDetail());

    // A null or empty title hides the view. The else branch sets it visible again because a
    // recycled row may arrive hidden from an earlier item.
    if ((item.getTitle() == null || item.getTitle().length() == 0) != false) {
      tvTitle.setVisibility(View.GONE);
    } else {
      tvTitle.setText(item.getTitle());
      tvTitle.setVisibility(View.VISIBLE);
    }

    // Type 1 shows the special card and the tv_user_now action. Any other type shows the normal
    // card and hides the action; both are set on every bind because rows are recycled.
    if (item.getType() == 1) {
      tvPassCard.setText("Special PassCard");
      ivCard.setImageResource(R.drawable.ic_pass_card_special);
      tvUserNow.setVisibility(View.VISIBLE);
    } else {
      tvPassCard.setText("PassCard");
      ivCard.setImageResource(R.drawable.ic_pass_card_normol);
      tvUserNow.setVisibility(View.GONE);
    }
  }
}
