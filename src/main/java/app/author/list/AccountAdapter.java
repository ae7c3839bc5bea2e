/*
 * Binds account records to rows that show a type name, a timestamp, a signed dollar amount
 * coloured by direction, and the balance left after the record.
 */
package app.author.list;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltavik.manga.R;
import com.teltavik.manga.common.extension.CommExtKt;
import com.teltavik.manga.page.newauthor.bean.AccountInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AccountAdapter extends BaseQuickAdapter<AccountInfo, BaseViewHolder> {

    /**
     * One formatter serves every row this adapter binds, and it uses the device locale at
     * construction time.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

    public AccountAdapter() {
        super(R.layout.item_account_list);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountInfo item) {
        helper.setText(R.id.name, item.getRecordTypeName());
        helper.setText(net.aihelp.R.id.time, dateFormat.format(item.getCreateAt()));
        StringBuilder builder = new StringBuilder();
        // A value of 1 gets the bonus colour and a plus sign. Any other value, including 0, gets
        // the main text colour and a minus sign.
        if (item.getAddMinus() == 1) {
            ((TextView) helper.getView(R.id.money)).setTextColor(CommExtKt.getColor(com.teltavik.manga.R.color.top_up_bonus));
            builder.append("+");
        } else {
            ((TextView) helper.getView(R.id.money)).setTextColor(CommExtKt.getColor(com.teltavik.manga.R.color.tab_text_main));
            builder.append("-");
        }
        // Locale.ENGLISH keeps a dot as the decimal separator, so 12.5 with addMinus 1 becomes "+
        // $12.50".
        builder.append(" ").append(String.format(Locale.ENGLISH, "%s%.2f", "$", item.getMoney()));
        helper.setText(R.id.money, builder.toString());
        // The balance label is followed directly by "$" and two decimals, so 3.4 is shown as the
        // label then "$3.40".
        helper.setText(R.id.moneyRemaining, String.format(Locale.ENGLISH, "%s%s%.2f", getContext().getString(com.teltavik.manga.R.string.balance), "$", item.getMoneyRemaining()));
    }
}
