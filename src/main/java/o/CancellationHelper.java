/*
 * Holds a platform CancellationSignal and an androidx CancellationSignal, with a factory that
 * makes fresh instances of each. Both fields start null; nothing in this class assigns them.
 */
package o;

import android.os.CancellationSignal;

final class CancellationHelper {
    CancellationSignal cancellationSignal;
    androidx.core.os.CancellationSignal callback;
    /**
     * Factory implementation whose platform signal comes from Api16, so every platform call goes
     * through the nested helper class.
     */
    final Factory factory = new Factory() {
        @Override
        public final CancellationSignal createSignal() {
            return Api16.createSignal();
        }

        @Override
        public final androidx.core.os.CancellationSignal createCallback() {
            return new androidx.core.os.CancellationSignal();
        }
    };

    /**
     * Static wrappers around the platform CancellationSignal constructor and cancel().
     */
    static class Api16 {
        static CancellationSignal createSignal() {
            return new CancellationSignal();
        }

        static void cancel(CancellationSignal cancellationSignal) {
            cancellationSignal.cancel();
        }
    }

    /**
     * Separates creating the two signal types from where they are stored, so callers get new
     * objects rather than the fields.
     */
    interface Factory {
        androidx.core.os.CancellationSignal createCallback();

        CancellationSignal createSignal();
    }
}
