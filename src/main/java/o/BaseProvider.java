package o;

/** The interface HashProvider extends; the callers call none of its own members. */
public interface BaseProvider {
}
