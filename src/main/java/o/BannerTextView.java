package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of a banner row.
 */
public class BannerTextView extends AppCompatTextView {
    public BannerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
