/*
 * Receives a tint as a single color, a color state list or a blend mode.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintTarget {

	void setTintList(ColorStateList colorStateList);

	void setTintMode(PorterDuff.Mode mode);

	void setTint(int color);

}
