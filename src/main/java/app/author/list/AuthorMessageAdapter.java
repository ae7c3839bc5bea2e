/*
 * Lists author messages in a recycler view, as either notification cards or message cards
 * depending on the type fixed at construction, and supports an edit mode for picking several
 * items. The caller replaces or extends the message list. Every mutator rebinds all rows through
 * notifyDataSetChanged. Selection and read flags live on the message beans themselves, so
 * getSelectedIds and isAllSelected read them back. Row taps go to an optional listener: in edit
 * mode they toggle selection and report onItemSelect, and otherwise they report onItemClick.
 */
package app.author.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.AuthorMessageBean;

import app.common.DateFormatter;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class AuthorMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This layout choice applies to the whole adapter, not to single items. 0 gives notification
     * cards, 1 gives message cards, and any other value falls back to notification cards.
     */
    public final int viewType;
    /**
     * Base card margin, 20dp converted to pixels, for example 40 px at density 2.
     */
    public final int spacing;
    public final List<AuthorMessageBean> messages;

    /**
     * When this is true, bind shows check icons and shifts the cards, and row taps toggle
     * selection instead of opening the item.
     */
    public boolean editMode = false;

    /**
     * Set from the caller's end flag. When true, the end view on the last row is hidden.
     */
    public boolean listEnded;

    public OnItemActionListener listener;

    public AuthorMessageAdapter(int type) {
        viewType = type;
        spacing = ConvertUtils.dp2px(20.0F);

        messages = new ArrayList<>();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps in a fresh page and records whether it is the final one. The updates are copied into
     * the adapter's own list, so later changes to the caller's list are not seen.
     */
    public void replaceMessages(List<AuthorMessageBean> updates, boolean end) {
        listEnded = end;
        messages.clear();
        messages.addAll(updates);
        notifyDataSetChanged();
    }

    /**
     * Adds the next page after the existing rows. The end flag from the latest call wins.
     */
    public void appendMessages(List<AuthorMessageBean> updates, boolean end) {
        listEnded = end;
        messages.addAll(updates);
        notifyDataSetChanged();
    }

    public AuthorMessageBean getMessage(int position) {
        return messages.get(position);
    }

    /**
     * Collects the ids of beans whose selected flag is set, in list order. The result is empty
     * when nothing is selected.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> list = new ArrayList<>();
        for (AuthorMessageBean item : messages) {
            if (item.isSelected()) {
                list.add(item.getId());
            }
        }
        return list;
    }

    /**
     * Returns true for an empty list, because no item fails the check.
     */
    public boolean isAllSelected() {
        for (AuthorMessageBean item : messages) {
            if (!item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Drops every message whose id appears in ids. It removes through the iterator so the list can
     * shrink while it is walked. Ids that are not present are ignored.
     */
    public void removeByIds(List<Integer> ids) {
        Iterator<AuthorMessageBean> iterator = messages.iterator();
        while (iterator.hasNext()) {
            AuthorMessageBean next = iterator.next();
            if (ids.contains(next.getId())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Changes the beans directly, so the unread tip shows or hides on every row at the following
     * rebind.
     */
    public void setAllRead(boolean read) {
        for (AuthorMessageBean message : messages) {
            message.setRead(read);
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean selected) {
        for (AuthorMessageBean message : messages) {
            message.setSelected(selected);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view type argument is ignored because getItemViewType is not overridden. The
        // viewType field decides which holder is built, and onBindViewHolder casts by the same
        // rule.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false);
            return new NotificationViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
            return new MessageViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final AuthorMessageBean message = getMessage(position);
        if (viewType == 0) {
            ((NotificationViewHolder) holder).bind(message, position);
        } else if (viewType == 1) {
            ((MessageViewHolder) holder).bind(message, position);
        } else {
            ((NotificationViewHolder) holder).bind(message, position);
        }

        // The handler keeps the message and position from this bind. Each adapter method that
        // changes the list calls notifyDataSetChanged, which rebinds the rows and sets fresh
        // handlers.
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                // Only the check icon is refreshed here, not the whole row, and then the listener
                // hears of the new state.
                message.setSelected(!message.isSelected());
                if (holder instanceof NotificationViewHolder) {
                    ((NotificationViewHolder) holder).checkView.setSelected(message.isSelected());
                } else if (holder instanceof MessageViewHolder) {
                    ((MessageViewHolder) holder).checkView.setSelected(message.isSelected());
                }
                if (listener != null) {
                    listener.onItemSelect(position, message);
                }
            } else {
                if (listener != null) {
                    listener.onItemClick(position, message);
                }
            }
        });

    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public final LCardView cardView;
        public final View endView;
        public final ImageView messageTipView;
        public final ImageView checkView;
        public final ImageView coverView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            coverView = itemView.findViewById(R.id.iv_cover);
            checkView = itemView.findViewById(R.id.iv_check);
            messageTipView = itemView.findViewById(R.id.iv_message_tip);
            endView = itemView.findViewById(R.id.recycler_end);
        }

        /**
         * Toggles from the check view's shown state, which bind keeps equal to the bean's flag,
         * then syncs the icon and reports onItemSelect.
         */
        private void onCheckClicked(AuthorMessageBean item, int position, View view) {
            item.setSelected(!view.isSelected());
            checkView.setSelected(item.isSelected());
            if (listener != null) {
                listener.onItemSelect(position, item);
            }
        }

        public void bind(AuthorMessageBean item, int position) {
            titleView.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            contentView.setText(!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "");
            timeView.setText(DateFormatter.format(item.getCreateAt()));
            coverView.setVisibility(View.GONE);
            messageTipView.setVisibility(item.getRead() ? View.GONE : View.VISIBLE);
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // In edit mode the card's left margin grows to three spacings and its right margin
            // becomes minus two spacings, moving the card right to make room for the check icon.
            // With 40 px spacing that gives 120 and -80, and it returns to 40 and 40 outside edit
            // mode.
            if (editMode) {
                layoutParams.leftMargin = spacing * 3;
                layoutParams.rightMargin = -spacing * 2;
                checkView.setVisibility(View.VISIBLE);
                checkView.setSelected(item.isSelected());
            } else {
                layoutParams.leftMargin = spacing;
                layoutParams.rightMargin = spacing;
                checkView.setVisibility(View.GONE);
            }
            // Only the last row can show the end view, and only while listEnded is false. With 10
            // rows and more pages pending, position 9 shows it.
            int count = getItemCount();
            if (position == count - 1) {
                endView.setVisibility(listEnded ? View.GONE : View.VISIBLE);
            } else {
                endView.setVisibility(View.GONE);
            }
            // Reassigned on every bind, so a tap uses the item and position of this row's current
            // binding.
            checkView.setOnClickListener(v -> onCheckClicked(item, position, v));
        }
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final LCardView cardView;
        public final ImageView messageTipView;
        public final ImageView checkView;
        public final View endView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            checkView = itemView.findViewById(R.id.iv_check);
            messageTipView = itemView.findViewById(R.id.iv_message_tip);
            endView = itemView.findViewById(R.id.recycler_end);
        }

        /**
         * Follows the same margin, tip and end-view rules as the message card. It has no cover
         * view and no check-icon handler, so selection here only changes through the row tap.
         */
        public void bind(AuthorMessageBean message, int position) {
            titleView.setText(TextUtils.isEmpty(message.getTitle()) ? "" : message.getTitle());
            contentView.setText(!TextUtils.isEmpty(message.getContent()) ? message.getContent() : "");

            timeView.setText(DateFormatter.format(message.getCreateAt()));

            messageTipView.setVisibility(message.getRead() ? View.GONE : View.VISIBLE);

            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            if (editMode) {
                layoutParams.leftMargin = spacing * 3;
                layoutParams.rightMargin = -spacing * 2;
                checkView.setVisibility(View.VISIBLE);
                checkView.setSelected(message.isSelected());
            } else {
                layoutParams.leftMargin = spacing;
                layoutParams.rightMargin = spacing;
                checkView.setVisibility(View.GONE);
            }

            int count = getItemCount();
            if (position == count - 1) {
                endView.setVisibility(listEnded ? View.GONE : View.VISIBLE);
            } else {
                endView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * onItemSelect follows a selection toggle in edit mode, and onItemClick follows a tap outside
     * edit mode.
     */
    public interface OnItemActionListener {
        void onItemSelect(int position, AuthorMessageBean item);

        void onItemClick(int position, AuthorMessageBean item);
    }
}
