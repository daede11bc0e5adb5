package o;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Block of the detail, option, card and user-id bindings: a vertical group of views (the root of
 * the user-id input layout, the options row's container); no binding sets text on it.
 */
public class TextBlock extends LinearLayout {
    public TextBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
