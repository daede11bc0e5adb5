package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view showing the mode of a toggle row.
 */
public class ModeView extends AppCompatTextView {
    public ModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
