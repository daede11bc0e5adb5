package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's root container in bound layouts.
 */
public class AppLayout extends ConstraintLayout {
    public AppLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
