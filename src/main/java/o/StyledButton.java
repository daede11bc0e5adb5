package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose look comes from its style.
 */
public class StyledButton extends AppCompatButton {
    public StyledButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
