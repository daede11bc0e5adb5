/*
 * Hook that transforms an item-list view from its offset from the middle and the item width, with
 * a reset for a single view.
 */
package o;

import android.view.View;

import common.ItemListView;

public interface ItemTransformer {
    void applyTransform(ItemListView page, View view, float positionFromMiddle, float pageItemWidth, boolean hasMargin);
    void reset(View view);
}
