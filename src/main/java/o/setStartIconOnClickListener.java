package o;

/** The type that o.setErrorTextColor (string-hiding code) casts to; it calls no member on it. */
public interface setStartIconOnClickListener {
    interface write {
    }
}
