/*
 * Contract for code that runs a named method with a context, a string parameter map and extra
 * arguments.
 */
package app.schema;

import android.content.Context;

import java.util.Map;

/**
 * Handles a named method invoked from a scheme link.
 */
public interface MethodHandler {
    public void invoke(Context context, String methodName, Map<String, String> params, Object... args);
}
