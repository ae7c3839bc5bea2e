package app.inbox;

import com.teltavik.manga.base.network.response.HttpResponse;

import api.service.ApiManager;
import app.reader.core.base.net.rx.SchedulerProvider;

import e.d.a.a.r_2;
import e.d.a.a.y;

public class InboxManager {

    public static final InboxManager INSTANCE = new InboxManager();

    public boolean visible = false;

    public static InboxManager getInstance() {
        return INSTANCE;
    }

    /**
     * Syncs the local showInbox flag from the server; failures are ignored and leave it unchanged.
     */
    public void fetchInboxState() {

        ApiManager.getInstance().getApiService().getInboxState()
                .F(SchedulerProvider.getInstance().observableSchedulers())
                .B(this::onInitResponse, e -> {

                });
    }


    private void onInitResponse(HttpResponse result) throws Exception {
        String message = "init: " + r_2.e(result);
        // A non-zero code leaves the stored flag as it was.
        if (result.getCode() != 0) {
            return;
        }

        Integer state = (Integer) result.getData();
        // Server state 0 means show; any other number hides.
        if (state != null) {
            //根据后台返回的状态设置
            saveShowInbox(state == 0);
        } else {
            y.b().k("showInbox", 1);

        }
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isInboxShown() {
        return y.b().a("showInbox", true);
    }

    /**
     * Saves locally before the request, so the local value holds even if the update fails; sends
     * "0" to show and "1" to hide.
     */
    public void setInboxShowState(Boolean showInbox) {

        saveShowInbox(showInbox);
        ApiManager.getInstance().getApiService().updateInboxState(showInbox ? "0" : "1")
                .f(SchedulerProvider.getInstance().commonSchedulers())
                .B(response -> {
                    String message = "setInboxShowState: " + r_2.e(response);

                }, e -> {

                });

    }

    public final void saveShowInbox(Boolean showInbox) {
        y.b().o("showInbox", showInbox);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


}
