package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose look comes from its style in the bound layouts.
 */
public class StyledTextView extends AppCompatTextView {
    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
