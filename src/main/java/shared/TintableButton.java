/*
 * Contract for buttons whose tint color list can be read and set, along with the tint blend mode.
 */
package shared;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableButton {
    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintList(ColorStateList colorStateList);

    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
