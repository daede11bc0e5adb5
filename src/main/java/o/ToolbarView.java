/*
 * A Toolbar that adds no behaviour of its own; both constructors pass their arguments straight to
 * Toolbar so layouts can inflate it.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar of the status bar bindings.
 */
public class ToolbarView extends Toolbar {
    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
