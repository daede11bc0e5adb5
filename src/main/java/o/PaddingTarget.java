package o;

/** What a PaddingSetter pads. */
public interface PaddingTarget {
}
