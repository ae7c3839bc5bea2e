/* Stand-in for TopOn's AdError (com.anythink.core.api): the error a load reports. In this build
 * every load ends with a no-fill error, since no ad network is present. */
package com.anythink.core.api;

public class AdError {

    /** Code given to every failed load of the stand-in: no ad network filled the request. */
    public static final String NO_FILL = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** TopOn returns the error's full text here (it prints nothing). */
    public String printStackTrace() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    /** The failure every stand-in placement reports for a load. */
    public static AdError noFill(String placementId) {
        String why = ATSDK.isInited() ? "no ad network in this build" : "SDK not initialised";
        return new AdError(NO_FILL, "No fill for placement " + placementId + ": " + why);
    }

    @Override
    public String toString() {
        return printStackTrace();
    }
}
