/*
 * Lists MessageBean rows and keeps the delete-mode and end-marker flags that every bind reads;
 * setData loads a first page and addData appends later ones. Selection and read state are written
 * onto the beans themselves, so getSelectedIds, isAllSelected and removeItems just walk the list.
 * Taps go to the OnMessageActionListener, as a selection change in delete mode and as a click
 * otherwise. Every change calls notifyDataSetChanged, which rebinds all rows so margins, check
 * boxes and the end marker follow the flags.
 */
package lib.core.main.page.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.DateFormatter;
import www.linwg.org.lib.LCardView;

/**
 * The reader's inbox list. Type 1 shows messages (with a cover), any other type notifications.
 * In delete mode each row shows a check box and a tap toggles its selection; otherwise a tap is
 * reported as a click. Read and selected state live on the beans.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    /**
     * Fixed at construction; it picks the row layout for every row.
     */
    public final int messageType;
    /**
     * 20dp in pixels, the unit for the card margins set in bind.
     */
    public final int spacing;
    public final List<MessageBean> messages = new ArrayList<>();
    public boolean deleteMode;
    /**
     * True while another page may follow; the last row then shows the end marker.
     */
    public boolean hasNext;
    /**
     * May stay null; taps then only change selection in delete mode and do nothing otherwise.
     */
    public OnMessageActionListener listener;

    public MessageAdapter(int messageType) {
        this.messageType = messageType;
        spacing = ConvertUtils.dp2px(20.0F);
    }

    public void setOnMessageActionListener(OnMessageActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<MessageBean> data, boolean hasNext) {
        this.hasNext = hasNext;
        messages.clear();
        // data must not be null, since ArrayList.addAll throws on a null collection.
        messages.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appending also rebinds the previous last row, so its end marker hides and the new last row
     * decides.
     */
    public void addData(List<MessageBean> data, boolean hasNext) {
        this.hasNext = hasNext;
        messages.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Ids that are not in the list are ignored.
     */
    public void removeItems(List<Integer> ids) {
        // Iterator.remove drops rows while walking; removing through the list inside a for-each
        // loop would throw ConcurrentModificationException.
        Iterator<MessageBean> iterator = messages.iterator();
        while (iterator.hasNext()) {
            // Every row whose id is in ids goes, so duplicate ids in the list are all removed.
            if (ids.contains(iterator.next().getId())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Ids of the selected messages in list order.
     */
    public List<Integer> getSelectedIds() {
        // Example: with rows 4, 7 and 9 where 4 and 9 are selected, the result is [4, 9].
        List<Integer> ids = new ArrayList<>();
        for (MessageBean message : messages) {
            if (message.isSelected()) {
                ids.add(message.getId());
            }
        }
        return ids;
    }

    /**
     * Also true for an empty list.
     */
    public boolean isAllSelected() {
        for (MessageBean message : messages) {
            if (!message.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flag is written onto every bean, including rows off screen, then all visible check boxes
     * are rebound to match.
     */
    public void selectAll(boolean selected) {
        for (MessageBean message : messages) {
            message.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectAll(false);
    }

    /**
     * Rebinds every row so the margins and check boxes switch.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    /**
     * The inbox menu's "read all" option: every message takes the given read state.
     */
    public void setEditMode(boolean read) {
        for (MessageBean message : messages) {
            message.setHasRead(read);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1, such as 0 or 2, gets the notification layout.
        int layout = messageType == 1 ? R.layout.item_message : R.layout.item_notification;
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        MessageBean message = messages.get(position);
        holder.bind(message, position);
        // position and message are captured at bind; since every change rebinds all rows, they
        // match the row being tapped.
        holder.itemView.setOnClickListener(v -> onRowClick(holder, position, message));
    }

    private void onRowClick(MessageHolder holder, int position, MessageBean message) {
        if (deleteMode) {
            // The bean is flipped first and only this row's check box is updated, without
            // notifying the adapter, so other rows are not rebound.
            message.setSelected(!message.isSelected());
            holder.checkView.setSelected(message.isSelected());
            if (listener != null) {
                // The listener gets the new state, for example true after the first tap on an
                // unselected row.
                listener.onItemSelectionChanged(position, message.isSelected(), message);
            }
        } else if (listener != null) {
            listener.onItemClick(position, message);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Not static, so bind can read the adapter's deleteMode, spacing, hasNext and messages.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {
        public final LCardView cardView;
        public final ImageView checkView;
        public final ImageView coverView;
        public final ImageView messageTipView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;
        public final View endView;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            checkView = itemView.findViewById(R.id.iv_check);
            // Only the message layout has a cover.
            coverView = itemView.findViewById(R.id.iv_cover);
            messageTipView = itemView.findViewById(R.id.iv_message_tip);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            endView = itemView.findViewById(R.id.recycler_end);
        }

        public void bind(MessageBean message, int position) {
            // Null or empty text is set as "" so a recycled row does not keep an earlier message's
            // title or content.
            titleView.setText(TextUtils.isEmpty(message.getNotifyTitle()) ? "" : message.getNotifyTitle());
            contentView.setText(TextUtils.isEmpty(message.getNotifyContent()) ? "" : message.getNotifyContent());
            timeView.setText(DateFormatter.format(message.getNotifyTime()));
            // Set in both cases so a recycled row never keeps the previous bean's unread tip.
            messageTipView.setVisibility(message.isHasRead() ? View.GONE : View.VISIBLE);
            if (coverView != null) {
                // With no cover the image is hidden, so a recycled row does not show an earlier
                // cover.
                if (TextUtils.isEmpty(message.getCover())) {
                    coverView.setVisibility(View.GONE);
                } else {
                    coverView.setVisibility(View.VISIBLE);
                    Glide.with(coverView.getContext()).load(message.getCover()).into(coverView);
                }
            }
            // In delete mode the card moves right to make room for the check box.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // With spacing at 20dp, delete mode gives a 60dp left and a -40dp right margin;
            // otherwise 20dp on each side.
            if (deleteMode) {
                layoutParams.leftMargin = spacing * 3;
                layoutParams.rightMargin = -spacing * 2;
                checkView.setVisibility(View.VISIBLE);
                checkView.setSelected(message.isSelected());
            } else {
                layoutParams.leftMargin = spacing;
                layoutParams.rightMargin = spacing;
                checkView.setVisibility(View.GONE);
            }
            // Example: with 10 messages and hasNext true, only row 9 shows the marker; with
            // hasNext false no row does.
            endView.setVisibility(position == messages.size() - 1 && hasNext ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * onItemSelectionChanged fires only in delete mode and onItemClick only outside it.
     */
    public interface OnMessageActionListener {
        void onItemClick(int position, MessageBean message);

        void onItemSelectionChanged(int position, boolean isSelected, MessageBean message);
    }
}
