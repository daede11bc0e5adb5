package app;

/** The content state a ContentController exposes. */
public final class ContentState {
}
