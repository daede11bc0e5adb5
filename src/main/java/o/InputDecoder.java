package o;

/** A decoder of serialized input; ArrayInputDecoder reads a byte array. */
public abstract class InputDecoder {
    InputDecoder(InputDecoderAccess access) {
    }
}
