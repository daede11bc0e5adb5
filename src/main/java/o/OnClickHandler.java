/*
 * Click listener that forwards each click, with the host and item captured at construction, to the
 * static ClickHost.handler.
 */
package o;

import android.view.View;

public final class OnClickHandler implements View.OnClickListener {
    private ClickHost builder;
    private ClickItem name;

    public OnClickHandler(ClickHost host, ClickItem item) {
        this.builder = host;
        this.name = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickHost.handler.onClick(this.builder, this.name);
    }
}
