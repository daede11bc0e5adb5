/*
 * Callback that receives one ValueData per call.
 */
package o;

public interface ValueListener {
    void onValue(ValueData value);
}
