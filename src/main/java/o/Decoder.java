package o;

/** The decoder a ZigZag is built with. */
public interface Decoder {
}
