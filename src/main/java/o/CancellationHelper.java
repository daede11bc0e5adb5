package o;

import android.os.CancellationSignal;

final class CancellationHelper {
    CancellationSignal cancellationSignal;
    Callback callback;
    /**
     * Default factory creating platform cancellation signals and new callbacks.
     */
    final Factory factory = new Factory() {
        @Override
        public final CancellationSignal createSignal() {
            return Api16.createSignal();
        }

        @Override
        public final Callback createCallback() {
            return new Callback();
        }
    };

    /**
     * Wraps CancellationSignal calls, which require API level 16 or above.
     */
    static class Api16 {
        static CancellationSignal createSignal() {
            return new CancellationSignal();
        }

        static void cancel(CancellationSignal cancellationSignal) {
            cancellationSignal.cancel();
        }
    }

    interface Factory {
        Callback createCallback();

        CancellationSignal createSignal();
    }
}
