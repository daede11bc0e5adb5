package app;

/** An item that app.MatcherGroup pairs with a checker of the same type. */
public interface MatchItem {
    boolean matches(MatchItem item);
}
