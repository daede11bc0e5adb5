package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Checkable row of the option and toggle bindings.
 */
public class CheckableView extends AppCompatCheckBox {
    public CheckableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // With no style attribute (0) no check mark is drawn: the bubble chart's bubbles are checkable views.
    public CheckableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
