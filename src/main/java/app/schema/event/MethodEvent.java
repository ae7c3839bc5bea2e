/*
 * Mutable carrier for a named method request posted on EventBus; callers set the public fields
 * directly before posting.
 */
package app.schema.event;

import java.util.Map;

public class MethodEvent {
    public String methodName;
    public String methodParam;
    public String callback;
    public Map<String, String> params;

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // params is left out of this text.
        return "MethodEvent{" +
                "methodName='" + methodName + '\'' +
                ", methodParam='" + methodParam + '\'' +
                ", callback='" + callback + '\'' +
                '}';
    }
}
