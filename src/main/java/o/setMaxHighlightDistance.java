package o;

/**
 * The types that o.setErrorTextColor (string-hiding code) extends and casts to; it calls no member
 * on them.
 */
public interface setMaxHighlightDistance {
    interface RemoteActionCompatParcelizer {
    }

    interface read {
    }
}
