/*
 * Gives a book detail screen seven observable fields: six strings and a Boolean library flag. The
 * constructor creates them all empty, and nothing in the class sets them, so callers fill them
 * with set. Bound views refresh on each change. Both the public final fields and the matching
 * getters return the same instances.
 */
package app.book.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public final class BookDetailViewModel extends ViewModel {

    public final ObservableField<String> title;
    public final ObservableField<String> tags;
    public final ObservableField<String> cover;
    public final ObservableField<String> state;
    public final ObservableField<String> intro;
    public final ObservableField<String> score;
    /**
     * Starts out holding null rather than false until a caller sets it, so anything reading it
     * must handle null.
     */
    public final ObservableField<Boolean> onLibrary;

    public BookDetailViewModel() {
        super();
        title = new ObservableField();
        new ObservableField();
        tags = new ObservableField();
        cover = new ObservableField();
        state = new ObservableField();
        intro = new ObservableField();
        score = new ObservableField();
        onLibrary = new ObservableField();
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final ObservableField<String> getTags() {
        return tags;
    }

    public final ObservableField<String> getCover() {
        return cover;
    }

    public final ObservableField<String> getState() {
        return state;
    }

    public final ObservableField<String> getIntro() {
        return intro;
    }

    public final ObservableField<String> getScore() {
        return score;
    }

    public final ObservableField<Boolean> getOnLibrary() {
        return onLibrary;
    }
}
