/*
 * Element listener that can report whether its chip is checked.
 */
package o;

public interface ChipCheckState extends ElementListener {
    boolean isChecked();
}
