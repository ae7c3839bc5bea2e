/*
 * Adapts the reader activity to the PayView interface by forwarding each result unchanged to
 * ReadBookActivity.onBikiniBottom, so the activity needs no PayView implementation of its own.
 */
package lib.novel.app.page.reader;

import com.teltavik.manga.page.mine.bean.BikiniBottomBean;
import com.teltavik.manga.page.novel.ReadBookActivity;

import app.module.core.page.mine.contract.PayView;

/**
 * The reader's PayView for BikiniBottomPresenter: it hands the loaded payment channels to the
 * reader screen.
 */
public class BikiniBottomCallback implements PayView {
    public final ReadBookActivity activity;

    public BikiniBottomCallback(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBikiniBottomResult(BikiniBottomBean bikiniBottomBean) {
        activity.onBikiniBottom(bikiniBottomBean);
    }
}
