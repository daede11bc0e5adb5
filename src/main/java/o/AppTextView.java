package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for titles and body text in bound layouts.
 */
public class AppTextView extends AppCompatTextView {
    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
