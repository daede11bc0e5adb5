package o;

/** The argument of ArrayInputDecoder's access constructor, which it does not use. */
public final class InputDecoderAccess {
}
