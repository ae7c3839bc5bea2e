/*
 * Binds withdrawal records with amount, creation time, state name and a detail link that is shown
 * only in state 2. Tapping the link passes the record's reject type name to the registered
 * OnRejectListener. It does so only when a listener is set and the reject type is non-zero.
 */
package app.author.list;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.WithdrawInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawInfo, BaseViewHolder> {
    /**
     * One formatter in the device's default locale is shared by every row.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
    public OnRejectListener rejectListener;

    public WithdrawListAdapter() {
        super(R.layout.item_withdraw_list);
    }

    private void onRejectClick(WithdrawInfo item, View view) {
        if (rejectListener != null && item.getRejectType() != 0) {
            rejectListener.onReject(item.getRejectTypeName());
        }
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawInfo item) {
        // Locale.ENGLISH fixes a dot as the decimal mark with two decimals, e.g. an income of 12.5
        // shows as $12.50.
        holder.setText(R.id.money, String.format(Locale.ENGLISH, "%s%.2f", "$", item.getIncome()));
        holder.setText(net.aihelp.R.id.time, dateFormat.format(item.getCreateAt()));
        TextView tvDetail = (TextView) holder.getView(R.id.tvDetail);
        if (item.getState() == 2) {
            tvDetail.setVisibility(View.VISIBLE);
        } else {
            tvDetail.setVisibility(View.GONE);
        }
        holder.setText(R.id.state, item.getStateName());
        // The click listener is set again on every bind, so a tap always refers to the item now
        // bound to this holder.
        tvDetail.setOnClickListener(v -> onRejectClick(item, v));
    }

    public interface OnRejectListener {
        void onReject(String rejectTypeName);
    }

    public void setRejectListener(OnRejectListener rejectListener) {
        this.rejectListener = rejectListener;
    }
}
