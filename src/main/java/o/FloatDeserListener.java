/*
 * Callback interface with a single method that receives a FloatDeserResult.
 */
package o;

public interface FloatDeserListener {
    void onResult(FloatDeserResult result);
}
