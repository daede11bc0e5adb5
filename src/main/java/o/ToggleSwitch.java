package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the info binding.
 */
public class ToggleSwitch extends SwitchCompat {
    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
