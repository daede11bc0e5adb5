package o;

/** The overflow an OverflowHolder holds. */
public final class OverflowState {
}
