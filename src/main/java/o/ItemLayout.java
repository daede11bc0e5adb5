package o;

import android.content.Context;
import android.util.AttributeSet;


/**
 * Root container of an item: the action row's root, the row layout its base binding names.
 */
public class ItemLayout extends RowLayout {
    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
