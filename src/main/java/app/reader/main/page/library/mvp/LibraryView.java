/*
 * Declares the callbacks through which the library presenter hands results to the shelf page;
 * error display comes from the ErrorViewHost it extends.
 */
package app.reader.main.page.library.mvp;

import com.teltavik.manga.page.library.bean.DailySignTaskInfo;
import com.teltavik.manga.page.library.bean.LibraryData;

import app.mvp.ErrorViewHost;

/**
 * View of the library (shelf) page; its presenter is the class LibraryPresenter.
 */
public interface LibraryView extends ErrorViewHost<Object> {
    void onLibraryData(LibraryData data);

    /**
     * Receives the daily sign-in task information for the page.
     */
    void onDailySignTask(DailySignTaskInfo signTaskInfo);

    /**
     * The library request ended without data.
     */
    void onRefreshDone();

    /**
     * The selected books were removed from the library.
     */
    void onDataEmpty();
}
