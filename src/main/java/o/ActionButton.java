package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that runs an action of the screen.
 */
public class ActionButton extends AppCompatButton {
    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
