package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text label of the info and scan bindings.
 */
public class TextLabel extends AppCompatTextView {
    public TextLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
