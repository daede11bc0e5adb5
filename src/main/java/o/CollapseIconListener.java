/*
 * Listens for fragment host changes and adds the host's current view to the collector's shared
 * list.
 */
package o;

public final class CollapseIconListener implements FragmentHost.Listener {

    public final ViewCollector collector;

    public CollapseIconListener(ViewCollector collector) {
        this.collector = collector;
    }

    @Override
    public final void onChanged(FragmentHost host) {
        FocusedView view = host.getCurrentView();
        // A host with no current view adds nothing, so no null enters the list from here.
        if (view != null) {
            collector.views.add(view);
        }
    }
}
