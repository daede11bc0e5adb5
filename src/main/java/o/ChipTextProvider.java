/*
 * Element listener that reports whether it has text and can clear it.
 */
package o;

public interface ChipTextProvider extends ElementListener {
    boolean hasText();

    void resetText();
}
