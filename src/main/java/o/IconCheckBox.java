package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

/**
 * The icon picker item's box: its icon is its button image; it reports a change of its checked state to its
 * listener, unless set quietly, and unchecks on a tap only when allowed.
 */
public class IconCheckBox extends CheckView {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(IconCheckBox button, boolean isChecked);
    }

    private OnCheckedChangeListener listener;
    private boolean enableUncheck;
    private boolean quiet;

    public IconCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setEnableUncheck(boolean enableUncheck) {
        this.enableUncheck = enableUncheck;
    }

    public void setCheckedOnly(boolean checked) {
        quiet = true;
        setChecked(checked);
        quiet = false;
    }

    // An image with no size of its own (a colour) is drawn 24dp square.
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null && drawable.getIntrinsicWidth() < 0) {
            int size = Math.round(24 * getResources().getDisplayMetrics().density);
            LayerDrawable sized = new LayerDrawable(new Drawable[] {drawable});
            sized.setLayerSize(0, size, size);
            drawable = sized;
        }
        setButtonDrawable(drawable);
    }

    @Override
    public void toggle() {
        if (!isChecked() || enableUncheck) super.toggle();
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && !quiet && listener != null) listener.onCheckedChanged(this, checked);
    }
}
