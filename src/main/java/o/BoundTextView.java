package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the result binding.
 */
public class BoundTextView extends AppCompatTextView {
    public BoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
