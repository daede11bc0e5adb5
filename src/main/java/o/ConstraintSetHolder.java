package o;

import android.util.Range;

/**
 * A camera quirk that carries a range (o.RangeSetting looks it up in the quirk list, o.DirectionList,
 * and reads its range); written from that caller, nothing sets the range.
 */
public final class ConstraintSetHolder implements Quirk {
    public Range<Integer> range;
}
