package o;

/**
 * Written from o.MarkerClickListenerStub, its one implementer: the marker-click listener, asked whether it handled a
 * click on the marker. Nothing implements it beyond the stub.
 */
public interface MarkerClickListener {
    boolean onMarkerClick(RemoteMarker marker);
}
