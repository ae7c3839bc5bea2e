/*
 * Fetches an email-recall award once per process and keeps its name, amount and free pass book id
 * in public fields, and reports clicks on push notifications to the server. The one instance comes
 * from SingletonHolder, so callers share these fields. claimAwardIfNeeded needs a non-empty login
 * token and an unset requested flag before it calls requestAward. requestAward then runs the API
 * call through both scheduler transformers and hands the result to applyAward. Request failures
 * are dropped, so the award fields keep whatever values they held before.
 */
package app.push.email;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.page.discover.bean.EmailRecalledAward;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import e.w.b.h.g.account.AccountManager;
import app.common.SpUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class EmailRecallManager {

    public String awardName = "";
    public String awardAmount = "";
    public int freePassBookId = -1;
    /**
     * Only claimAwardIfNeeded sets this, and nothing in this class sets it back to false, not even
     * reset. So the shared instance asks for the award at most once.
     */
    public boolean requested = false;

    public static EmailRecallManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private EmailRecallManager() {
    }

    private void applyAward(EmailRecalledAward awardBean) throws Exception {
        // Award types other than 0, 1 and 2 leave awardName unchanged, for example still "" after
        // reset.
        switch (awardBean.getAwardType()) {
            case 0:
                awardName = "Bonus";
                break;
            case 1:
                awardName = "PassCard";
                break;
            case 2:
                awardName = "Special PassCards";
                break;
        }

        awardAmount = String.valueOf(awardBean.getAwardAmount());
        freePassBookId = awardBean.getFreePassBookId();
    }

    public void requestAward() {
        ApiManager.getInstance().getService()
                .getEmailRecalledAward()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(MainThreadSchedulers.transformer())
                .subscribe(this::applyAward, t -> {});
    }
    /**
     * 初始化、请求、奖励
     */
    public void claimAwardIfNeeded() {
        if (TextUtils.isEmpty(AccountManager.getInstance().getLoginInfo().getToken())){
            return;
        }
        if (requested) {
            return;
        }
        // The flag is set before the request starts, so a request that fails is not retried by
        // later calls.
        requested = true;

        requestAward();
    }

    public void reportPushClick(HashMap<String, String> paramMap) {
        try {
            String emailRecordId = paramMap.get("emailRecordId");
            // This is -1 when no "user_id" value has been stored.
            int lastUsedId = SpUtils.getInt(Utils.getApp(), "user_id", -1);
            JsonObject params = new JsonObject();
            params.addProperty("userId", lastUsedId);
            params.addProperty("emailRecordId", emailRecordId);
            ApiManager.getInstance().getService().reportPushClickEvent(params)
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .compose(MainThreadSchedulers.transformer())
                    .subscribe(result -> {}, t -> {});
        } catch (Exception e) {
        }
    }

    /**
     * This clears only the award values. The requested flag keeps its value, so claimAwardIfNeeded
     * will not fetch again.
     */
    public void reset() {
        awardName = "";
        awardAmount = "";
        freePassBookId = -1;
    }

    public static class SingletonHolder {
        public static final EmailRecallManager INSTANCE = new EmailRecallManager();

        public static EmailRecallManager getInstance() {
            return INSTANCE;
        }
    }
}
