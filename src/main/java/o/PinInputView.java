package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The PIN entry field of the PIN screens.
 */
public class PinInputView extends AppCompatEditText {
    public PinInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
