/*
 * Runs state and action events through the analytics executor, handing each handler its name and a
 * copy of the data map.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class BackgroundRunner {
    public static void postState(String name, Map<String, Object> data) {
        final String stateName = name;
        // Copying now means later changes by the caller do not reach the queued task, and null
        // stays null.
        final Map copy = data != null ? new HashMap<>(data) : null;
        AnalyticsRuntime.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                StateEventHandler.handle(stateName, copy);
            }
        });
    }

    public static void postAction(String name, Map<String, Object> data) {
        final String actionName = name;
        final Map copy = data != null ? new HashMap<>(data) : null;
        AnalyticsRuntime.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                ActionEventHandler.handle(actionName, copy);
            }
        });
    }
}
