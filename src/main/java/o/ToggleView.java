package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off toggle of the row and item bindings.
 */
public class ToggleView extends SwitchCompat {
    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
