/*
 * Request that expects only an acknowledgment: a response whose "ack" boolean is true completes it
 * with null, and any other response fails it with code 4.
 */
package o;

import android.os.Bundle;

final class OneWayRequest extends PendingRequest<Void> {
    OneWayRequest(int i, int i2, Bundle bundle) {
        super(i, 2, bundle);
    }

    @Override
    final void onResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            complete((Void) null);
        } else {
            fail(new RequestFailure(4, "Invalid response to one way request", null));
        }
    }

    @Override
    final boolean isOneWay() {
        return true;
    }
}
