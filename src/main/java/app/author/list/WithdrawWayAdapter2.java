/*
 * Binds payout methods, each with an icon, a name, an account line and a check mark. Each item's
 * own selected flag drives its check mark. Binding a selected item records its position in
 * selectedPosition, so that field holds the last selected row bound and is not set directly. A
 * partial bind with the payload "checked" updates only the check mark, and any other payload
 * triggers a full rebind.
 */
package app.author.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;

import java.util.List;

public class WithdrawWayAdapter2 extends BaseQuickAdapter<WithdrawWayInfo, BaseViewHolder> {
    /**
     * Starts at 0 and changes only when a selected item is bound; unselecting an item does not
     * reset it.
     */
    public int selectedPosition = 0;

    public WithdrawWayAdapter2() {
        super(R.layout.item_withdraw_way);
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawWayInfo item) {
        ImageView icon = (ImageView) holder.getView(net.aihelp.R.id.icon);
        TextView name = (TextView) holder.getView(R.id.name);
        // Only way types 1, 2 and 3 set the icon, name and account line; any other value leaves
        // what the recycled holder last showed.
        switch (item.getWayType()) {
            //1: Payoneer;
            //2: PayPal;
            //3：Bank account(银行账户)
            case 1:
                icon.setImageResource(R.drawable.payonner_icon2);
                name.setText("Payonner");
                holder.setText(R.id.account, "Account: " + item.getAccount());
                break;
            case 2:
                icon.setImageResource(R.drawable.paypal_icon2);
                name.setText("PayPal");
                holder.setText(R.id.account, "Account: " + item.getAccount());
                break;
            case 3:
                icon.setImageResource(R.drawable.bank_icon2);
                name.setText("Bank Account");
                // Bank accounts are labelled "Account No:" while the other two use "Account:".
                holder.setText(R.id.account, "Account No: " + item.getAccount());
                break;
        }

        if (item.isSelected()) {
            // Binding has the side effect of updating selectedPosition.
            selectedPosition = getItemPosition(item);
            holder.setImageResource(R.id.check, R.drawable.checked_icon);
        } else {
            holder.setImageResource(R.id.check, R.drawable.unchecked_icon);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawWayInfo item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            // Only the first payload is checked; "checked" skips the icon, name and account so
            // that only the mark is redrawn.
            if (payloads.get(0).equals("checked")) {
                if (item.isSelected()) {
                    selectedPosition = getItemPosition(item);
                    holder.setImageResource(R.id.check, R.drawable.checked_icon);
                } else {
                    holder.setImageResource(R.id.check, R.drawable.unchecked_icon);
                }
            } else {
                convert(holder, item);
            }
        }
    }
}
