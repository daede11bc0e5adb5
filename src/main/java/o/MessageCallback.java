/*
 * A callback taking a message id, type, Bundle payload and time.
 */
package o;

import android.os.Bundle;

public interface MessageCallback {
    void onMessage(String id, String type, Bundle data, long time);
}
