/*
 * Lists withdrawal methods in two row layouts chosen by each item's own type: type 0 rows show the
 * account, and type 1 rows offer a bind-now button. That button reports the item's way type to an
 * optional listener. The icon and label of every row follow the way type, which is independent of
 * the layout type.
 */
package app.author.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.WithdrawWayInfo;

public class WithdrawWayAdapter extends BaseMultiItemQuickAdapter<WithdrawWayInfo, BaseViewHolder> {

    public WayTypeListener listener;

    public WithdrawWayAdapter() {
        // The multi-item base adapter maps each item's type to one of these layouts, so only types
        // 0 and 1 are registered.
        addItemType(0, R.layout.item_withdraw_way_add);
        addItemType(1, R.layout.item_withdraw_way_not_add);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawWayInfo item) {
        // The row's view type is read back through the item's position, so the type 0 branch below
        // matches the layout picked for this item.
        int position = getItemPosition(item);
        ImageView imageView = helper.getView(net.aihelp.R.id.icon);
        TextView textView = helper.getView(com.teltavik.manga.R.id.name);
        // Way types 1, 2 and 3 each set a fixed icon and label. Any other value leaves both views
        // untouched.
        switch (item.getWayType()) {
            case 1:
                imageView.setImageResource(com.teltavik.manga.R.drawable.payonner_icon);
                textView.setText("Payonner");
                break;
            case 2:
                imageView.setImageResource(com.teltavik.manga.R.drawable.paypal_icon);
                textView.setText("PayPal");
                break;
            case 3:
                imageView.setImageResource(com.teltavik.manga.R.drawable.bank_icon);
                textView.setText("Bank Account");
                break;
        }
        if (getItemViewType(position) == 0) {
            helper.setText(com.teltavik.manga.R.id.account, "Account: " + item.getAccount());
        } else {
            // The handler captures this item, so a tap reports the way type of the row as last
            // bound.
            helper.getView(com.teltavik.manga.R.id.bindNow).setOnClickListener(v -> onBindNowClicked(item, v));
        }
    }

    /**
     * Does nothing until setListener has supplied a listener.
     */
    private void onBindNowClicked(final WithdrawWayInfo item, View view) {
        if (listener != null) {
            listener.onWayTypeSelected(item.getWayType());
        }
    }

    public void setListener(WayTypeListener listener) {
        this.listener = listener;
    }

    public interface WayTypeListener {
        void onWayTypeSelected(int wayType);
    }
}
