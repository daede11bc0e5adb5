/*
 * Contract for a list-backed menu: its ListView, readiness, refresh and reset.
 */
package o;

import android.widget.ListView;

public interface ListMenu {
    ListView getListView();

    boolean isReady();

    void refresh();

    void reset();
}
