/*
 * An AppCompat button that the bound layouts inflate with their XML attributes; it adds nothing
 * else.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the bound layouts.
 */
public class ButtonView extends AppCompatButton {
    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
