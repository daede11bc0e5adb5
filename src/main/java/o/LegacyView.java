/*
 * A deprecated BaseView subclass that adds no behaviour; the context-only constructor passes a
 * null AttributeSet on.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class LegacyView extends BaseView {
    public LegacyView(Context context) {
        this(context, null);
    }

    public LegacyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
