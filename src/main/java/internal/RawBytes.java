package internal;

/** Bytes that the value codecs (ParcelValueCodec, DataValueCodec) write and read as one value. */
public final class RawBytes {
    public final byte[] data;

    public RawBytes(byte[] data) {
        this.data = data;
    }
}
