package o;

import java.io.IOException;

/** Thrown when a serialized value cannot be parsed. */
public class ValueParseException extends IOException {
}
