package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the result binding.
 */
public class BoundImageView extends AppCompatImageView {
    public BoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
