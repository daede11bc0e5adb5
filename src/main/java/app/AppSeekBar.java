/*
 * SeekBar that hands tick-mark drawing and drawable state to a SeekBarHelper. The helper is
 * created in the constructor after ThemeCheck.verify runs on the context. Each draw and state
 * change goes first to SeekBar and then to the helper.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.microblink.library.R;

public class AppSeekBar extends SeekBar {
    private final SeekBarHelper mDelegate;

    public AppSeekBar(Context context) {
        this(context, null);
    }

    public AppSeekBar(Context context, AttributeSet attrs) {
        // The one- and two-argument constructors fall back to R.attr.seekBarStyle as the default
        // style.
        this(context, attrs, R.attr.seekBarStyle);
    }

    public AppSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeCheck.verify(this.getContext());
        this.mDelegate = new SeekBarHelper(this);
        this.mDelegate.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized(this) {
            // Tick marks are drawn after the bar, so they appear on top of it.
            super.onDraw(canvas);
            this.mDelegate.drawTickMarks(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        this.mDelegate.drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.mDelegate.jumpDrawablesToCurrentState();
    }
}
