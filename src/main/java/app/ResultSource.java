package app;

/** Where a ResultHolder's value came from. */
public interface ResultSource {
}
