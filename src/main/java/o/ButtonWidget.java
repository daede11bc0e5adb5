package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the item and image bindings.
 */
public class ButtonWidget extends AppCompatButton {
    public ButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
