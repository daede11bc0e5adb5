/*
 * Keyframe animation that yields the keyframe's start value, and switches to its end value only at
 * progress exactly 1.0 when an end value exists.
 */
package o;

import java.util.List;

public final class ListBackedParser extends KeyframeAnimation {
    public ListBackedParser(List list) {
        super(list);
    }

    @Override
    final Object getValue(Keyframe keyframe, float f) {
        return (KeyframeValue) (f == 1.0F && keyframe.endValue != null ? keyframe.endValue : keyframe.startValue);
    }
}
