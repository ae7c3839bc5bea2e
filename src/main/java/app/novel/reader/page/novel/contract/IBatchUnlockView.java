/*
 * Callbacks of the batch-unlock screen: the unlock options to list, a finished unlock, and the two
 * Google Play purchase outcomes.
 */
package app.novel.reader.page.novel.contract;

import com.teltavik.manga.page.novel.bean.UnlockConsume;

import app.mvp.ErrorViewHost;

import java.util.List;

/**
 * View of the batch-unlock screen.
 */
public interface IBatchUnlockView extends ErrorViewHost<Object> {
    void showBatchUnlockList(List<UnlockConsume> list);

    void batchUnlockSuccess();

    /**
     * A Google Play purchase went through.
     */
    void paySuccess();

    /**
     * A Google Play purchase was cancelled; the screen asks why.
     */
    void showFeedbackDialog();
}
