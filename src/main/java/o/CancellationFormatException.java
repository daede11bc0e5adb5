/*
 * A final CancellationException subtype that adds no fields or behavior.
 */
package o;

import java.util.concurrent.CancellationException;

public final class CancellationFormatException extends CancellationException {
}
