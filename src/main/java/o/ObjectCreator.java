package o;

/** What ValueInstantiatorListener.getObjectCreator hands back. */
public final class ObjectCreator {
}
