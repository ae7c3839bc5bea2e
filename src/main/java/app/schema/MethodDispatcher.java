/*
 * Turns a named method and its link parameters into a MethodEvent posted on the default EventBus;
 * any subscriber for MethodEvent handles it, and nothing is returned.
 */
package app.schema;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.schema.event.MethodEvent;

/**
 * Runs the methods that "invokeMethod" scheme links name: the method becomes a MethodEvent on the
 * EventBus, for the screen hosting the H5 page to handle. The link's "methodParam" and "callback"
 * query values travel with it.
 */
public class MethodDispatcher implements MethodHandler {

    private static final MethodDispatcher INSTANCE = new MethodDispatcher();

    public static MethodDispatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public void invoke(Context context, String methodName, Map<String, String> params, Object... args) {
        MethodEvent event = new MethodEvent();
        event.methodName = methodName;
        // A missing key gives null, so the event still posts with a null methodParam or callback;
        // params itself must not be null.
        event.methodParam = params.get("methodParam");
        event.callback = params.get("callback");
        // The full parameter map travels as well, for handlers that read other keys.
        event.setParams(params);
        EventBus.getDefault().post(event);
    }
}
