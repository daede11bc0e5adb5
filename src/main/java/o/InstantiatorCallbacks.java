package o;

/** What a ValueInstantiatorListener extends; it names no members. */
public interface InstantiatorCallbacks {
}
