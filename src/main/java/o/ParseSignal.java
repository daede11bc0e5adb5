package o;

/**
 * Written from o.ExpiryDateLabel, its one user: the type of the three parse signals it holds; no caller names a
 * member, so it declares none.
 */
public class ParseSignal {
}
