package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title text of the screen binding.
 */
public class TitleLabel extends AppCompatTextView {
    public TitleLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
