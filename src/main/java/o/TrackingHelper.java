/*
 * Sends an internal-action tracking call made from a copy of the context data plus the action,
 * with page variables and a timestamp.
 */
package o;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

final class TrackingHelper {
    protected static void trackInternalAction(String action, Map<String, Object> contextData, long timestamp) {
        // The caller's map is left unchanged, and a null map makes the HashMap copy throw.
        AbstractMap data = new HashMap<>(contextData);
        String key = "a.internalaction";
        if (action == null) {
            // The placeholder ends up both under the data key and in the pev2 value.
            action = "None";
        }
        data.put(key, action);
        AbstractMap<String, Object> vars = new HashMap<>();
        vars.put("pe", "lnk_o");
        vars.put("pev2", "ADBINTERNAL:" + action);
        vars.put("pageName", AnalyticsRuntime.getPageName());
        TrackingSender.send(data, vars, timestamp);
    }
}
