/*
 * Checks whether today's membership coins are still due and, if they are, fetches them from the
 * server and passes a positive grant to the caller's callback.
 */
package core.shared.app.feature.mine.coins;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.teltavik.manga.page.mine.bean.DayCoinsModel;

import api.service.ApiManager;
import app.navigation.rx.RxUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The daily coin grant of a coin membership. The server is asked at most once a day: the day of
 * the last grant is kept under "doVIPTask" (MembershipActivity writes the same key after a
 * purchase). Only a grant above 0 reaches the callback; errors are dropped.
 */
public final class DayCoinsHelper {

    private DayCoinsHelper() {
    }

    public static void request(LifecycleOwner owner, Consumer<DayCoinsModel> onResult) {
        // Locale.US keeps the digits of the stored day the same whatever the device language, so
        // the comparison with the stored string below matches across locale changes.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // A stored day equal to today ends the call before any request is made; a missing key
        // never equals today, so the first call always asks the server.
        if (today.equals(SPUtils.getInstance().getString("doVIPTask"))) {
            return;
        }
        ApiManager.getInstance()
                .getService()
                .getVipDayCoins()
                .compose(RxUtils.getSchedulers())
                .as(RxUtils.wrapRequest(owner))
                .subscribe(res -> {
                    DayCoinsModel data = res.getData();
                    if (data != null && data.getCoinsValue() > 0) {
                        // The day is stored only for a grant above 0 and before the callback runs,
                        // so a later call today returns early, while a grant of 0 or a null data
                        // leaves the key as it was and the next call asks again.
                        SPUtils.getInstance().put("doVIPTask", today);
                        onResult.accept(data);
                    }
                }, RxUtils::ignoreError);
    }
}
