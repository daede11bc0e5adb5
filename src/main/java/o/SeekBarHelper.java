/*
 * Adds tick-mark support to a SeekBar on top of ProgressBarHelper. It reads the thumb, tick-mark
 * and tick-mark tint attributes, and it keeps the tick-mark drawable attached to the seek bar with
 * matching callback, layout direction, drawable state and tint. updateTickMarkState and
 * jumpTickMarkToCurrentState sync the drawable with the view's state, and drawTickMarks paints one
 * tick per progress step.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

class SeekBarHelper extends ProgressBarHelper {
    private Drawable tickMark;
    private ColorStateList tickMarkTintList = null;
    private PorterDuff.Mode tickMarkTintMode = null;
    /**
     * These flags record whether a tint or tint mode was given, so tinting happens only when one
     * was set, even if the tint list itself is null.
     */
    private boolean hasTickMarkTint = false;
    private boolean hasTickMarkTintMode = false;
    private final SeekBar seekBar;

    SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    void loadFromAttributes(AttributeSet attributeSet, int defStyle) {
        super.loadFromAttributes(attributeSet, defStyle);
        Context context = this.seekBar.getContext();
        // The wrapped TypedArray must be released through recycle below once every value has been
        // read.
        TintedAttributes values = new TintedAttributes(context, context.obtainStyledAttributes(attributeSet, AppCompatRes.Styleable.AppCompatSeekBar, defStyle, 0));
        ViewHelper.saveAttributeData(this.seekBar, this.seekBar.getContext(), AppCompatRes.Styleable.AppCompatSeekBar, attributeSet, values.getTypedArray(), defStyle, 0);
        Drawable thumb = values.getKnownDrawable(AppCompatRes.Styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }
        // The tick mark is set before the tint attributes are read, so it gets no tint here;
        // applyTickMarkTint at the end tints it once the flags are known.
        setTickMark(values.getDrawable(AppCompatRes.Styleable.AppCompatSeekBar_tickMark));
        if (values.hasValue(AppCompatRes.Styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // The current mode, still null at this point, is passed to parseTintMode as the
            // fallback.
            this.tickMarkTintMode = TintModeParser.parseTintMode(values.getInt(AppCompatRes.Styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        if (values.hasValue(AppCompatRes.Styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = values.getColorStateList(AppCompatRes.Styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTickMarkTint = true;
        }
        values.recycle();
        applyTickMarkTint();
    }

    /**
     * The old drawable's callback is cleared so it stops invalidating this seek bar. The seek bar
     * is invalidated even when the new drawable is null.
     */
    void setTickMark(Drawable drawable) {
        Drawable oldTickMark = this.tickMark;
        if (oldTickMark != null) {
            oldTickMark.setCallback(null);
        }
        this.tickMark = drawable;
        if (drawable != null) {
            drawable.setCallback(this.seekBar);
            DrawableHelper.setLayoutDirection(drawable, ViewHelper.getLayoutDirection(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        this.seekBar.invalidate();
    }

    private void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // mutate keeps the tint from reaching other drawables that share the same state, and
            // the wrapper replaces tickMark, so later calls act on the wrapper.
            this.tickMark = DrawableHelper.wrap(drawable.mutate());
            if (this.hasTickMarkTint) {
                DrawableHelper.setTintList(this.tickMark, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableHelper.setTintMode(this.tickMark, this.tickMarkTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    void jumpTickMarkToCurrentState() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    void updateTickMarkState() {
        Drawable drawable = this.tickMark;
        // setState returns true only when the new state changed the drawable, so the seek bar is
        // invalidated only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            int max = this.seekBar.getMax();
            // With max of 0 or 1, no ticks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1, for a 2-pixel box; a
                // 4x4 tick gets bounds (-2,-2,2,2), centred on the drawing origin.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Gap between ticks: a width of 220 with 10 px padding on each side and max 4
                // gives 200/4 = 50, so ticks fall at 0, 50, 100, 150 and 200 past the left
                // padding.
                float width = ((float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight())) / ((float) max);
                int save = canvas.save();
                // one tick per step, drawn along the vertical centre of the track
                canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
                // The loop runs max + 1 times so both ends of the track get a tick.
                for (int i = 0; i <= max; i++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Restoring to the saved count undoes every translation made for the ticks.
                canvas.restoreToCount(save);
            }
        }
    }
}
