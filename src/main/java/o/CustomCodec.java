package o;

/** The codec a FormatConfig holds. */
public final class CustomCodec {
}
