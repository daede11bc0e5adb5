/*
 * Pairs the context's identity id with the clock time read at construction. The timestamp field is
 * not final.
 */
package app;

final class NamedTimestamp {
    final String name;
    long timestamp;

    NamedTimestamp(MeasurementContext analytics, EventSource begintime) {
        this(analytics, analytics.identity().id());
    }

    private NamedTimestamp(MeasurementContext builder, String iabActivity) {
        this.name = iabActivity;
        this.timestamp = builder.clock().now();
    }
}
