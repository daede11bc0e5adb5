/*
 * Callback with a reset notice and a size-change notice carrying a setSize.
 */
package o;

public interface FillColorListener {
    void onReset();

    void onSizeChanged(setSize size);
}
