package o;

/** What ValueInstantiatorListener.getLongCreator hands back. */
public final class LongCreator {
}
