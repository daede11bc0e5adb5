package o;

/**
 * Handler of the four-section layout binding (SectionsBinding).
 */
public interface SectionsHandler {
}
