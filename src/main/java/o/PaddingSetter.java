/*
 * Applies a PaddingSpec to a PaddingTarget through one method.
 */
package o;

public interface PaddingSetter {
    void apply(PaddingTarget target, PaddingSpec spec);
}
