/*
 * Shows an author's books in a RecyclerView and opens a book's detail screen when a row is tapped.
 * BookDiffCallback decides which rows change when a new list is submitted. onCreateViewHolder
 * inflates a data-binding row. onBindViewHolder wraps each item in a BookInfoViewModel and
 * attaches a click listener that carries the item's book id. That listener routes through
 * onBookClicked to Navigator, using the adapter's context.
 */
package app.author.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.book.viewmodel.BookInfoViewModel;
import app.common.Navigator;
import app.databinding.ToolbarBinding;

import com.teltavik.manga.R;
import com.teltavik.manga.data.bean.AuthorDetail.BookInfoVOS;
import com.teltavik.manga.page.novel.BookDetailActivity;

public final class AuthorBookAdapter extends ListAdapter<BookInfoVOS, AuthorBookAdapter.BookViewHolder> {

    /**
     * Used both to inflate rows and as the context passed to Navigator when a row is tapped.
     */
    public Context context;

    public AuthorBookAdapter(Context context) {
        super(new BookDiffCallback());
        this.context = context;
    }

    /**
     * Puts the id in a Bundle under the key book_id and opens BookDetailActivity through Navigator
     * with the adapter's stored context.
     */
    public static void onBookClicked(final int id, final AuthorBookAdapter adapter, final View view) {
        final Bundle args = new Bundle();
        args.putInt("book_id", id);
        Navigator.launch(adapter.context, BookDetailActivity.class, args);
    }

    /**
     * The id is captured when the row is bound, so a recycled row opens the book it was last bound
     * to.
     */
    public View.OnClickListener createClickListener(final int id) {
        final AuthorBookAdapter adapter = this;
        return view -> onBookClicked(id, adapter, view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        BookInfoVOS bookInfoVOS = getItem(position);
        holder.itemView.setTag(bookInfoVOS);
        holder.bindItem(createClickListener(bookInfoVOS.getBookId()), bookInfoVOS);
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the holder's root view itself.
        final ToolbarBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.author_detail_list_item,
                parent,
                false
        );
        return new BookViewHolder(binding);
    }

    public static final class BookDiffCallback extends DiffUtil.ItemCallback<BookInfoVOS> {

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(BookInfoVOS oldItem, BookInfoVOS newItem) {
            // Depends on BookInfoVOS.equals: an item with the same id but unequal contents is
            // rebound in place rather than treated as a new row.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull BookInfoVOS oldItem, @NonNull BookInfoVOS newItem) {
            // Identity is the book id alone, so entries with equal ids count as the same row
            // across list updates.
            return oldItem.getBookId() == newItem.getBookId();
        }
    }

    public static final class BookViewHolder extends RecyclerView.ViewHolder {

        public final ToolbarBinding binding;

        public BookViewHolder(ToolbarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindItem(final View.OnClickListener listener, final BookInfoVOS bookInfoVOS) {
            binding.setViewModel(new BookInfoViewModel(bookInfoVOS));
            binding.setClickListener(listener);
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous book.
            binding.executePendingBindings();
        }
    }
}
