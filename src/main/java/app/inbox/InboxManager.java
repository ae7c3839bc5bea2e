/*
 * Keeps whether the inbox is shown in SPUtils under the key showInbox, defaulting to true, and
 * syncs it with the server, where state 0 means shown. fetchInboxState copies the server value
 * into storage, while setInboxShowState stores first and then sends the new value. Network errors
 * in both are ignored, so the stored value can differ from the server's. The visible flag lives in
 * memory only and is separate from the stored preference.
 */
package app.inbox;

import com.teltavik.manga.base.network.response.HttpResponse;

import api.service.ApiManager;
import app.core.main.base.network.scheduler.SchedulerProvider;

import com.blankj.utilcode.util.SPUtils;

public class InboxManager {

    public static final InboxManager INSTANCE = new InboxManager();

    public boolean visible = false;

    public static InboxManager getInstance() {
        return INSTANCE;
    }

    public void fetchInboxState() {

        ApiManager.getInstance().getService().getInboxState()
                .subscribeOn(SchedulerProvider.getInstance().observableSchedulers())
                .subscribe(this::onInitResponse, e -> {

                });
    }


    private void onInitResponse(HttpResponse result) throws Exception {
        if (result.getCode() != 0) {
            return;
        }

        // A response code other than 0 keeps the stored value; null data stores false, and state
        // 1, for example, also stores false.
        Integer state = (Integer) result.getData();
        if (state != null) {
            //根据后台返回的状态设置
            saveShowInbox(state == 0);
        } else {
            saveShowInbox(false);

        }
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isInboxShown() {
        return SPUtils.getInstance().getBoolean("showInbox", true);
    }

    public void setInboxShowState(Boolean showInbox) {

        saveShowInbox(showInbox);
        // Encodes true as "0", matching the reading in onInitResponse.
        ApiManager.getInstance().getService().updateInboxState(showInbox ? "0" : "1")
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {

                }, e -> {

                });

    }

    public final void saveShowInbox(Boolean showInbox) {
        SPUtils.getInstance().put("showInbox", showInbox);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


}
