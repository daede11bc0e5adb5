/*
 * Text view for a badge count; it adds only a constructor to AppCompatTextView.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view showing a badge count.
 */
public class BadgeTextView extends AppCompatTextView {
    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
