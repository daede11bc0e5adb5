/*
 * Unchecked exception with an optional message; the no-argument form leaves it null.
 */
package o;

import javax.annotation.CheckForNull;

public final class EnumDeserializer extends RuntimeException {
    public EnumDeserializer() {
    }

    public EnumDeserializer(@CheckForNull String str) {
        super(str);
    }
}
