package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label shown in line with the form content.
 */
public class InlineLabel extends AppCompatTextView {
    public InlineLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
