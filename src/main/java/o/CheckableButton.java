package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Choice button of the screen and selector bindings.
 */
public class CheckableButton extends AppCompatRadioButton {
    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
