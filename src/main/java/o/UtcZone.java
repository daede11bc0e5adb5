/*
 * Joda-Time zone with the id UTC and a zero offset at every instant, shared through a single
 * static instance. It has no transitions and reports itself as fixed.
 */
package o;

import org.joda.time.DateTimeZone;

final class UtcZone extends DateTimeZone {
    static final DateTimeZone INSTANCE = new UtcZone();

    public UtcZone() {
        super("UTC");
    }

    @Override
    public final String getNameKey(long j) {
        return "UTC";
    }

    @Override
    public final int getOffset(long j) {
        return 0;
    }

    @Override
    public final int getStandardOffset(long j) {
        return 0;
    }

    @Override
    public final int getOffsetFromLocal(long j) {
        return 0;
    }

    @Override
    public final long nextTransition(long j) {
        // With no transitions, the next transition and the previous transition of any instant are
        // that same instant.
        return j;
    }

    @Override
    public final long previousTransition(long j) {
        return j;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two UtcZone objects are equal, which fits the hash code because every instance has
        // the id UTC.
        return obj instanceof UtcZone;
    }

    @Override
    public final int hashCode() {
        return getID().hashCode();
    }
}
