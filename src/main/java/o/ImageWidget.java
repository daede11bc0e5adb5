/*
 * Adds nothing to AppCompatImageView; the two-argument constructor lets layouts inflate it from
 * XML.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the description bindings.
 */
public class ImageWidget extends AppCompatImageView {
    public ImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
