package o;

/** The padding a PaddingSetter applies. */
public final class PaddingSpec {
}
