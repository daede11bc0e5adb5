package o;

/** What ValueInstantiatorListener.setDelegate takes. */
public final class DelegateCreator {
}
