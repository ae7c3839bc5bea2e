/*
 * Presents one ReadFree.Item as observable fields for data binding: cover, name, score, intro and
 * library flag. The values are copied from the item at construction, and the class never updates
 * them.
 */
package app.book.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.teltavik.manga.data.bean.ReadFree;

public final class ReadFreeItemViewModel extends ViewModel {

    public final ObservableField<String> cover;

    public final ObservableField<String> bookName;

    public final ObservableField<String> score;

    public final ObservableField<String> intro;

    public final ObservableField<Boolean> onLibrary;

    /**
     * item must not be null. The fields are snapshots of it, so a changed item needs a new view
     * model or explicit set calls on the fields.
     */
    public ReadFreeItemViewModel(ReadFree.Item item) {
        super();
        cover = new ObservableField();
        bookName = new ObservableField();
        score = new ObservableField();
        intro = new ObservableField();
        onLibrary = new ObservableField();
        cover.set(item.getCover());
        bookName.set(item.getBookName());
        score.set(item.getScore());
        intro.set(item.getIntro());
        onLibrary.set(item.getOnLibrary());
    }

    public final ObservableField<String> getScore() {
        return score;
    }

    public final ObservableField<String> getIntro() {
        return intro;
    }

    public final ObservableField<String> getCover() {
        return cover;
    }

    public final ObservableField<Boolean> getOnLibrary() {
        return onLibrary;
    }

    public final ObservableField<String> getBookName() {
        return bookName;
    }
}
