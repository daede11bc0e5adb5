/*
 * UI element whose enabled and visible states can each be set separately.
 */
package o;

public interface VisibilityToggle extends UiElement {
    void setEnabled(boolean z);

    void setVisible(boolean z);
}
