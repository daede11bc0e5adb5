package internal;

/** Whether the value codecs log; ParcelValueCodec reads it and nothing turns it on. */
final class LogSettings {
    static boolean enabled;
}
