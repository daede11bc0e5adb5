/*
 * Exposes two boolean queries: whether the implementer is selected and whether it is enabled.
 */
package o;

public interface Toggleable {
    boolean isSelected();

    boolean isEnabled();
}
