/*
 * Computes a per-view start delay for a visibility transition, so that views start earlier or
 * later depending on where they sit relative to the gravity edge. getStartDelay reads the view
 * center and visibility stored under the "android:visibilityPropagation" keys and measures the
 * scene root on screen. It adds the distance from the edge opposite the gravity to the cross-axis
 * offset from the epicenter, then divides by the root's width or height. That fraction scales the
 * transition duration divided by mPropagationSpeed. The default gravity is BOTTOM and the default
 * speed is 3.
 */
package o;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;

public final class GravityVisibilityPropagation extends VisibilityPropagation {

    private float mPropagationSpeed = 3.0f;
    int mGravity = Gravity.BOTTOM;

    @Override
    public final long getStartDelay(ViewGroup sceneRoot, Transition transition,
                                      TransitionValues startValues, TransitionValues endValues) {
        // With no values on either side there is no view to place, so the delay is zero.
        if (startValues == null && endValues == null) {
            return 0;
        }
        Transition.EpicenterCallback epicenterCallback =
            transition.getEpicenterCallback();
        Rect epicenter = epicenterCallback == null ? null
            : epicenterCallback.onGetEpicenter(transition);
        // Disappearing views keep -1 and are measured from their start values; appearing views
        // switch to +1 and end values, so the sign of the delay tells the two cases apart.
        int directionMultiplier = -1;
        TransitionValues positionValues = startValues;
        if (endValues != null) {
            // A missing start visibility counts as GONE
            int startVisibility = View.GONE;
            if (startValues != null) {
                Integer visibility = (Integer) startValues.values.get(
                    "android:visibilityPropagation:visibility");
                if (visibility != null) {
                    startVisibility = visibility;
                }
            }
            // A view that was not VISIBLE at the start is appearing, so its end position is the
            // one that counts.
            if (startVisibility != View.VISIBLE) {
                directionMultiplier = 1;
                positionValues = endValues;
            }
        }
        // Without a stored center both coordinates stay -1, and the distance is computed from that
        // point.
        int viewCenterX = -1;
        int viewCenterY = -1;
        if (positionValues != null) {
            int[] center = (int[]) positionValues.values.get("android:visibilityPropagation:center");
            if (center != null) {
                viewCenterX = center[0];
                viewCenterY = center[1];
            }
        }
        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        // Translation is added so the bounds match where the root is drawn, not only its laid-out
        // location.
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Without an epicenter callback or rect, the center of the root's screen bounds is
            // used.
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        float distance = 0;
        float maxDistance = 0;

        // Resolve relative gravity against the scene root's layout direction
        int gravity = mGravity;
        if (gravity == Gravity.START) {
            gravity = ViewCompat.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
                ? Gravity.RIGHT : Gravity.LEFT;
        } else if (gravity == Gravity.END) {
            gravity = ViewCompat.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
                ? Gravity.LEFT : Gravity.RIGHT;
        }
        // The distance runs from the edge opposite the gravity to the view center, plus the
        // cross-axis gap to the epicenter. For BOTTOM, a root at top 0 with a view centered at y
        // 800 directly under the epicenter gives 800. A gravity matching no case leaves the
        // distance at 0.
        switch (gravity) {
            case Gravity.LEFT: {
                distance = right - viewCenterX + Math.abs(epicenterY - viewCenterY);
                break;
            }
            case Gravity.TOP: {
                distance = bottom - viewCenterY + Math.abs(epicenterX - viewCenterX);
                break;
            }
            case Gravity.RIGHT: {
                distance = viewCenterX - left + Math.abs(epicenterY - viewCenterY);
                break;
            }
            case Gravity.BOTTOM: {
                distance = viewCenterY - top + Math.abs(epicenterX - viewCenterX);
                break;
            }
        }

        gravity = mGravity;
        // This switch uses the raw gravity, but START and END are grouped with LEFT and RIGHT, so
        // the result matches the resolved value; an unmatched gravity falls back to height.
        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.START:
            case Gravity.END:
                maxDistance = sceneRoot.getWidth();
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
            default:
                maxDistance = sceneRoot.getHeight();
                break;
        }
        float fraction = distance / maxDistance;
        long duration = transition.getDuration();
        // A negative duration means none was set, so 300 ms is assumed.
        if (duration < 0) {
            duration = 300;
        }

        // Worked example: a distance of 800 over a height of 1000 gives 0.8. With duration 300,
        // speed 3 and an appearing view, 300 / 3 * 0.8 rounds to 80 ms; a disappearing view gets
        // -80.
        return Math.round((duration * directionMultiplier / mPropagationSpeed)
            * fraction);
    }

}
