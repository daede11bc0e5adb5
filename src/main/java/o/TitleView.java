package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title text of an option row.
 */
public class TitleView extends AppCompatTextView {
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
