package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the item and image bindings.
 */
public class TextWidget extends AppCompatTextView {
    public TextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
