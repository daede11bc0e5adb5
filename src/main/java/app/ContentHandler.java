package app;

/** The handler (and content) a ContentController takes. */
public interface ContentHandler {
}
