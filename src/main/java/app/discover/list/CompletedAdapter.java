/*
 * Lists completed books, each with a cover, name, intro, genres and either a score or a read
 * count. When more pages exist, a footer row follows. The footer is a placeholder BookInfoModel
 * kept as the last entry of books; getItemViewType maps it to view type 1 and an EndHolder, and
 * every other entry to type 0 and a CompletedHolder. replaceBooks and appendBooks change the list,
 * call updateEndPlaceholder to add or drop the footer, then redraw everything.
 */
package app.discover.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.discover.completed.bean.BookItemModel.BookInfoModel;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.widget.WatermarkTextView;

import app.image.ImageLoader;
import app.common.Navigator;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class CompletedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts at -1 until setDisplayType is called; only the value 1 makes rows show the score, and
     * every other value shows the read count.
     */
    public int displayType = -1;
    public List<BookInfoModel> books;

    public CompletedAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        books = new ArrayList<>();
    }

    /**
     * The footer is only added here, never removed: after clearing, the list holds just newBooks,
     * so with hasNext false there is no footer to drop.
     */
    public void replaceBooks(List<BookInfoModel> newBooks, boolean hasNext) {
        books.clear();
        books.addAll(newBooks);
        if (hasNext) {
            updateEndPlaceholder(hasNext);
        }
        notifyDataSetChanged();
    }

    /**
     * New books are added after whatever the list currently ends with; the footer is then added or
     * removed according to hasNext.
     */
    public void appendBooks(List<BookInfoModel> newBooks, boolean hasNext) {
        books.addAll(newBooks);
        updateEndPlaceholder(hasNext);
        notifyDataSetChanged();
    }

    // A book id of 0 marks the end footer item.
    public final void updateEndPlaceholder(boolean hasNext) {
        // With no more pages, the last entry is dropped only if its id is 0; an empty list or a
        // real last book is left alone.
        if (!hasNext) {
            if (books.size() < 1 || books.get(books.size() - 1).getBookId() != 0) {
                return;
            }
            books.remove(books.size() - 1);
        } else {
            // With more pages, a footer is added unless the last entry already is one, so repeated
            // calls never stack two footers. Example: [A, B] with hasNext true becomes [A, B,
            // footer], and a second call leaves it unchanged.
            if (books.size() != 0 && books.get(books.size() - 1).getBookId() == 0) {
                return;
            }
            books.add(new BookInfoModel());
        }
    }

    /**
     * Changes only the field; rows already on screen keep their old icon until they are rebound.
     */
    public void setDisplayType(int newDisplayType) {
        displayType = newDisplayType;
    }

    @Override
    public int getItemViewType(int position) {
        // Id 0 gives type 1 (footer); any other id gives type 0 (book).
        return books.get(position).getBookId() == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CompletedHolder(inflater.inflate(R.layout.item_completed, parent, false));
        }
        // Any view type other than 0 gets the footer layout.
        return new EndHolder(inflater.inflate(R.layout.layout_common_recycler_end, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind.
        if (!(holder instanceof CompletedHolder)) {
            return;
        }
        CompletedHolder completedHolder = (CompletedHolder) holder;
        BookInfoModel book = books.get(position);
        // The corner radius passed is ConvertUtils.px2dp(8), the dp value of 8 pixels.
        ImageLoader.loadRoundImage(context, completedHolder.coverView, book.getCover(), ConvertUtils.px2dp(8));
        if (displayType == 1) {
            completedHolder.countIcon.setImageResource(R.drawable.white_star);
            completedHolder.countView.setText(book.getScore());
        } else {
            completedHolder.countIcon.setImageResource(R.drawable.eye_watched);
            completedHolder.countView.setText(book.getNowReadCount());
        }
        completedHolder.nameView.setText(book.getBookName());
        completedHolder.introView.setText(book.getIntro());
        // Appends the literal word Completed straight after the genres text, with no separator
        // added here.
        completedHolder.typesView.setText(String.format("%sCompleted", book.getTypesString()));
        completedHolder.watermarkView.setText(book.getAuthorName());
        // Keeps the model on the holder so onClick opens the book bound most recently.
        completedHolder.bind(book);
    }

    public static final class EndHolder extends RecyclerView.ViewHolder {

        public EndHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up its views once and handles its own clicks through onClick.
     */
    public static final class CompletedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BookInfoModel book;
        public ImageView coverView, countIcon;
        public TextView nameView, introView, typesView, countView;
        public WatermarkTextView watermarkView;

        public CompletedHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            countIcon = itemView.findViewById(R.id.iv_count);
            nameView = itemView.findViewById(R.id.tv_name);
            introView = itemView.findViewById(R.id.tv_intro);
            typesView = itemView.findViewById(R.id.tv_types);
            countView = itemView.findViewById(R.id.tv_count);
            watermarkView = itemView.findViewById(R.id.watermark);

            itemView.setOnClickListener(this);
        }

        public void bind(@Nullable BookInfoModel book) {
            this.book = book;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // BookDetailActivity receives the id under the key book_id.
            bundle.putInt("book_id", book.getBookId());
            Navigator.launch(v.getContext(), BookDetailActivity.class , bundle);
        }
    }
}
