package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Block of text of the detail, option and card bindings.
 */
public class TextBlock extends AppCompatTextView {
    public TextBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
