package o;

/** One side of a Loadable. */
public interface LoadableSource {
}
