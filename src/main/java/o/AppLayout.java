package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's root container in bound layouts; the bindings see it as the screen's layout: vertical
 * while it is taller than wide. A plain screen has no fold, so it is never folded.
 */
public class AppLayout extends ConstraintLayout implements ScreenLayout {
    public AppLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation orientation() {
        return getWidth() > getHeight() ? Orientation.HORIZONTAL : Orientation.VERTICAL;
    }

    @Override
    public boolean isFolded() {
        return false;
    }
}
