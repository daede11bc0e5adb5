package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose look comes from its style.
 */
public class StyledImageView extends AppCompatImageView {
    public StyledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
