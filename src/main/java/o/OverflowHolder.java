/*
 * Wraps one OverflowState in a public final field.
 */
package o;

public final class OverflowHolder {
    public final OverflowState overflow;

    OverflowHolder(OverflowState intOverflow) {
        this.overflow = intOverflow;
    }
}
