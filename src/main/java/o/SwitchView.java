/*
 * A SwitchCompat adding nothing but the inflation constructor, which hands context and attributes
 * straight up.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Switch of the toggle binding.
 */
public class SwitchView extends SwitchCompat {
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
