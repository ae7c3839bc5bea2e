/*
 * Sends one TalkingData event whose parameter map holds a single entry; mapKey is passed both as
 * the event label and as that entry's key.
 */
package analytics;

import com.blankj.utilcode.util.Utils;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class TalkingDataTracker {

    public static void logTalkingDataEvent(String eventId, String mapKey, String mapValue) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(mapKey, mapValue);
        TCAgent.onEvent(Utils.getApp(), eventId,mapKey, params);
    }
}
