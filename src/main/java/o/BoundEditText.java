package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text input of the result binding.
 */
public class BoundEditText extends AppCompatEditText {
    public BoundEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
