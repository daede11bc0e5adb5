package o;

/**
 * Comparable is declared here, but the ordering is left to implementers.
 */
public interface Timed extends Comparable<Timed> {
    /**
     * Returns the timestamp of this timed object.
     *
     * @return timestamp
     */
    long getTimestamp();
}
