package o;

/** The registry a value is parsed with; DEFAULT is the one with no entries. */
public final class ParseRegistry {
    public static final ParseRegistry DEFAULT = new ParseRegistry();
}
