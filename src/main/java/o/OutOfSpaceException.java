/*
 * Thrown when a CodedOutputStream writing into a fixed byte array runs out of room; the String
 * constructor appends its detail after a colon and gives "null" for a null detail.
 */
package o;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    OutOfSpaceException() {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    OutOfSpaceException(String str, Throwable th) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(str)), th);
    }

    OutOfSpaceException(Throwable th) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", th);
    }
}
