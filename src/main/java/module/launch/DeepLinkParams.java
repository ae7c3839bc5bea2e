/*
 * A process-wide holder of one deep-link parameter map; setParams replaces the whole map, not
 * single entries.
 */
package module.launch;

import java.util.HashMap;

/**
 * The query of the deep link that opened the app, kept for the screen it leads to.
 */
public class DeepLinkParams {

    private static final DeepLinkParams instance = new DeepLinkParams();
    private HashMap<String, String> params = new HashMap<>();

    public static DeepLinkParams getInstance() {
        return instance;
    }

    public void setParams(HashMap<String, String> params) {
        // A null map becomes an empty one, so params is never null.
        this.params = params == null ? new HashMap<>() : params;
    }
}
