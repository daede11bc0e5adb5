/*
 * Takes an integer range from the ConstraintSetHolder found in a DirectionList, or leaves range
 * null when none is found.
 */
package o;

import android.util.Range;

public final class RangeSetting {
    public final Range<Integer> range;

    public RangeSetting(DirectionList savedStateHolder) {
        ConstraintSetHolder constraintSetHolder = savedStateHolder.find(ConstraintSetHolder.class);
        if (constraintSetHolder == null) {
            this.range = null;
        } else {
            this.range = constraintSetHolder.range;
        }
    }
}
