/*
 * Nested scrolling parent with an extra method taking a child view, five ints and an int array.
 */
package o;

import android.view.View;
import androidx.core.view.NestedScrollingParent2;

public interface ConsumingScrollParent extends NestedScrollingParent2 {
    void layoutChild(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
