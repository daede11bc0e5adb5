package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box of a checkable label.
 */
public class CheckView extends AppCompatCheckBox {
    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
