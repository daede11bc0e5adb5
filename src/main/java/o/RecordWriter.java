/*
 * A stateless singleton PairConsumer that casts its two arguments and reads the current
 * Settings.level.
 */
package o;

public final class RecordWriter implements PairConsumer {
    public static final RecordWriter INSTANCE = new RecordWriter();

    private RecordWriter() {
    }

    @Override // app.PairConsumer
    public final void accept(Object first, Object second) {
        // A ClassCastException is thrown if the arguments arrive in the other order or have other
        // types.
        OutputMap target = (OutputMap) first;
        SourceRecord source = (SourceRecord) second;
        int level = Settings.level;
    }
}
