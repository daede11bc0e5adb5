/*
 * Supplies a map of header names to values. DEFAULT is created once, when the interface is first
 * initialized, from a fresh DefaultHeaders builder flagged immutable.
 */
package o;

import java.util.Collections;
import java.util.Map;

public interface HeadersProvider {
    public static final HeadersProvider DEFAULT = createDefault();

    Map<String, String> headers();

    static HeadersProvider createDefault() {
        // An empty provider is built here but its instance is not used.
        new HeadersProvider() {
            @Override
            public Map<String, String> headers() {
                return Collections.emptyMap();
            }
        };
        final DefaultHeaders.Builder builder = new DefaultHeaders.Builder();
        builder.immutable = true;
        return new DefaultHeaders(builder.entries);
    }
}
