/*
 * Click listener that ignores the clicked view and passes its stored ListItem and DialogHost to
 * DialogHost.onItemClick, so each item needs its own instance.
 */
package o;

import android.view.View;

public final class TimeClickListener implements View.OnClickListener {
    private ListItem item;
    private DialogHost host;

    public TimeClickListener(ListItem item, DialogHost host) {
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DialogHost.onItemClick(this.item, this.host);
    }
}
