package o;

/** The other side of a Loadable. */
public interface LoadableState {
}
