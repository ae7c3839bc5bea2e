/*
 * Callbacks the library screen receives: refresh completion, loaded library data, the daily sign
 * task and an empty result.
 */
package app.modules.reader.page.library.library;

import com.teltavik.manga.page.library.bean.DailySignTaskInfo;
import com.teltavik.manga.page.library.bean.LibraryData;

import app.mvp.ErrorViewHost;

public interface LibraryView extends ErrorViewHost<Object> {

    void onRefreshDone();

    void onLibraryData(LibraryData libraryData);

    void onDailySignTask(DailySignTaskInfo taskInfo);

    void onDataEmpty();

}
