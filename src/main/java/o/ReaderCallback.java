package o;

/**
 * The callback o.ObjectReader keeps for its pending calls; it is made with the reader and
 * nothing calls it.
 */
final class ReaderCallback {
    ReaderCallback(ObjectReader reader) {
    }
}
