/*
 * Wraps one AuthorDetail.BookInfoVOS entry as observable fields for data binding. The constructor
 * copies each value once, so later changes to the source object do not reach the fields unless set
 * is called again.
 */
package app.book.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.teltavik.manga.data.bean.AuthorDetail;

public final class BookInfoViewModel extends ViewModel {

    public ObservableField<String> cover;
    public ObservableField<String> bookName;
    public ObservableField<String> intro;
    public ObservableField<String> type;
    public ObservableField<String> stateName;

    /**
     * bookInfoVOS must not be null, since every field is read from it right after the empty fields
     * are created.
     */
    public BookInfoViewModel(AuthorDetail.BookInfoVOS bookInfoVOS) {
        super();
        cover = new ObservableField();
        bookName = new ObservableField();
        intro = new ObservableField();
        type = new ObservableField();
        stateName = new ObservableField();
        cover.set(bookInfoVOS.getCover());
        bookName.set(bookInfoVOS.getBookName());
        intro.set(bookInfoVOS.getIntro());
        // Only the first entry of getTypes() is shown, so the source must carry at least one type.
        type.set(bookInfoVOS.getTypes().get(0));
        stateName.set(bookInfoVOS.getStateName());
    }

    public final ObservableField<String> getIntro() {
        return intro;
    }

    public final ObservableField<String> getCover() {
        return cover;
    }

    public final ObservableField<String> getBookName() {
        return bookName;
    }

    public final ObservableField<String> getStateName() {
        return stateName;
    }

    public final ObservableField<String> getType() {
        return type;
    }
}
