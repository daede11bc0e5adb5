package app;

/** Range checks on comparable values. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** Whether value lies between min and max, each end included or not as asked. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean isWithin(Comparable value, Comparable min, Comparable max, boolean minInclusive, boolean maxInclusive) {
        int fromMin = value.compareTo(min);
        int toMax = value.compareTo(max);
        return (minInclusive ? fromMin >= 0 : fromMin > 0) && (maxInclusive ? toMax <= 0 : toMax < 0);
    }
}
