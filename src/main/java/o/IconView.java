package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon of a card header.
 */
public class IconView extends AppCompatImageView {
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
