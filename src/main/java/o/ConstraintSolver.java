/*
 * Pins a child widget that matches its parent to constant positions in a solver, one axis at a
 * time, by giving each of its edge objects a solver variable and fixing it to a value. An axis is
 * handled only when the parent's MediaSessionCompat$Token entry for it is not WRAP_CONTENT and the
 * widget's entry is MATCH_PARENT.
 */
package o;

public final class ConstraintSolver {
    static boolean[] flags = new boolean[3];

    static void solve(SwipeRefreshLayout$SavedState$1 parent, setDistanceToTriggerSync system, setSize widget) {
        int parentHeight;
        int parentWidth;
        setSize.CustomActionResultReceiver[] behaviours = parent.MediaSessionCompat$Token;
        // Both axis markers start at -1, and an axis that passes its test is set to 2, so a
        // skipped axis stays at -1.
        widget.MediaSessionCompat$ResultReceiverWrapper$1 = -1;
        widget.getActivityResultRegistry = -1;
        if (!(behaviours[0] == setSize.CustomActionResultReceiver.WRAP_CONTENT || widget.MediaSessionCompat$Token[0] != setSize.CustomActionResultReceiver.MATCH_PARENT)) {
            int left = widget.MediaSessionCompat$Token$1.MediaBrowserCompat$CustomActionResultReceiver;
            // A parent whose getLifecycle is 8 counts as zero wide, so right becomes minus the end
            // offset; otherwise a width of 300 with an end offset of 16 gives right 284.
            if (parent.getLifecycle == 8) {
                parentWidth = 0;
            } else {
                parentWidth = parent.getSavedStateRegistry;
            }
            int right = parentWidth - widget.addOnTrimMemoryListener.MediaBrowserCompat$CustomActionResultReceiver;
            // The variable returned by system.write(object) is stored back on the edge before
            // system.write(variable, value) pins it.
            widget.MediaSessionCompat$Token$1.write = system.write(widget.MediaSessionCompat$Token$1);
            widget.addOnTrimMemoryListener.write = system.write(widget.addOnTrimMemoryListener);
            system.write(widget.MediaSessionCompat$Token$1.write, left);
            system.write(widget.addOnTrimMemoryListener.write, right);
            widget.MediaSessionCompat$ResultReceiverWrapper$1 = 2;
            widget.write(left, right);
        }
        if (!(parent.MediaSessionCompat$Token[1] == setSize.CustomActionResultReceiver.WRAP_CONTENT || widget.MediaSessionCompat$Token[1] != setSize.CustomActionResultReceiver.MATCH_PARENT)) {
            int top = widget.addOnMultiWindowModeChangedListener.MediaBrowserCompat$CustomActionResultReceiver;
            if (parent.getLifecycle != 8) {
                parentHeight = parent.MediaSessionCompat$ResultReceiverWrapper;
            } else {
                parentHeight = 0;
            }
            int bottom = parentHeight - widget.MediaMetadataCompat$1.MediaBrowserCompat$CustomActionResultReceiver;
            widget.addOnMultiWindowModeChangedListener.write = system.write(widget.addOnMultiWindowModeChangedListener);
            widget.MediaMetadataCompat$1.write = system.write(widget.MediaMetadataCompat$1);
            system.write(widget.addOnMultiWindowModeChangedListener.write, top);
            system.write(widget.MediaMetadataCompat$1.write, bottom);
            // An extra variable is pinned at top plus MediaBrowserCompat$MediaItem$1 when that
            // value is positive or the widget's getLifecycle is 8; for example, top 10 and 24 give
            // 34.
            if (widget.MediaBrowserCompat$MediaItem$1 > 0 || widget.getLifecycle == 8) {
                widget.MediaDescriptionCompat.write = system.write(widget.MediaDescriptionCompat);
                system.write(widget.MediaDescriptionCompat.write, top + widget.MediaBrowserCompat$MediaItem$1);
            }
            widget.getActivityResultRegistry = 2;
            widget.RemoteActionCompatParcelizer(top, bottom);
        }
    }

    /**
     * True when every bit of i2 is set in i: with i=6, i2=4 gives true and i2=3 gives false, and
     * i2=0 is always true.
     */
    public static final boolean hasFlag(int i, int i2) {
        if ((i & i2) == i2) {
            return true;
        }
        return false;
    }
}
