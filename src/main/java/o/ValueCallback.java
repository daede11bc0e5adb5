/*
 * Callback that receives a name, a value and a FirebaseCrashlytics.Payload.
 */
package o;

public interface ValueCallback {
    void accept(String name, String value, FirebaseCrashlytics.Payload payload);
}
