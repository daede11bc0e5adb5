/*
 * Shared base for popup menus that present a MenuModel as a list and forward item clicks back to
 * that menu. A click finds the MenuListAdapter behind the list, unwrapping a HeaderViewListAdapter
 * when headers or footers were added, and asks its menu to perform the item with this popup as
 * presenter. Static helpers let subclasses size the popup to its widest row and decide whether to
 * reserve icon space. Most presenter callbacks are fixed no-ops, leaving anchoring, gravity,
 * offsets and dismissal to subclasses.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BaseMenuPopup implements ShowableListPopup,
    MenuItemPresenter, AdapterView.OnItemClickListener {

    Rect rect;

    BaseMenuPopup() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        // The flag value follows closeMenuOnSubMenuOpened: 0 when it returns true, 4 when a
        // subclass overrides it to return false.
        int flags = closeMenuOnSubMenuOpened() ? 0 : 4;
        // Adding header or footer views makes the ListView wrap the adapter, so the cast to
        // MenuListAdapter only works after unwrapping; item positions still come from the outer
        // adapter, which counts the headers.
        if (listAdapter instanceof HeaderViewListAdapter) {
            ((MenuListAdapter) ((HeaderViewListAdapter) listAdapter)
                .getWrappedAdapter())
                .menu.performItemAction((MenuItem) listAdapter.getItem(position), this, flags);
        } else {
            ((MenuListAdapter) listAdapter).menu.performItemAction((MenuItem) listAdapter.getItem(position), this, flags);
        }
    }

    // Widest item width, capped at maxAllowedWidth.
    protected static int measureMenuWidth(ListAdapter listAdapter, Context context, int maxAllowedWidth) {
        View view = null;
        FrameLayout frameLayout = null;
        int viewType = 0;
        // Both dimensions are UNSPECIFIED so each row reports its natural width, not one limited
        // by a parent.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = listAdapter.getCount();
        int index = 0;
        int maxWidth = 0;
        while (index < count) {
            int itemViewType = listAdapter.getItemViewType(index);
            // A convertView may only be reused for the same view type, so the cached view is
            // dropped whenever the type changes between rows.
            if (itemViewType != viewType) {
                view = null;
                viewType = itemViewType;
            }
            // One FrameLayout is created lazily and reused as the parent for every getView call,
            // so rows can inflate with layout params without a real list.
            frameLayout = frameLayout == null ? new FrameLayout(context) : frameLayout;
            view = listAdapter.getView(index, view, frameLayout);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view.getMeasuredWidth();
            // Stops at the first row that reaches the cap: for rows measuring 120 and 300 with a
            // cap of 250, the second row returns 250 without measuring the rest. An empty adapter
            // returns 0.
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
            index++;
        }
        return maxWidth;
    }

    /**
     * Returns true at the first visible item that has an icon; hidden items with icons are
     * ignored, and an empty menu gives false.
     */
    protected static boolean hasVisibleItemIcon(MenuModel menu) {
        int size = menu.size();
        boolean found = false;
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                found = true;
                break;
            }
        }
        return found;
    }

    protected boolean closeMenuOnSubMenuOpened() {
        return true;
    }

    @Override
    public final int getId() {
        return 0;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        return false;
    }

    public abstract void addMenu(MenuModel menu);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);
}
