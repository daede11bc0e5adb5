package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that starts an action when clicked.
 */
public class ActionTextView extends AppCompatTextView {
    public ActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
