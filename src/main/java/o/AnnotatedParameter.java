/*
 * Resolves a string from the collector's nested maps, first by this.key, then by the requested
 * key.
 */
package o;

import java.util.Map;

final class AnnotatedParameter implements PropertyValue$Map {
    final AnnotationCollector collector;
    final String key;

    @Override
    public final String lookup(String key) {
        Map map = (Map) AnnotationCollector.getValueMap(this.collector).get(this.key);
        // Returns null when either level is missing; a key present with a null value also yields
        // null.
        if (map == null || !map.containsKey(key)) {
            return null;
        }
        return (String) map.get(key);
    }

    AnnotatedParameter(AnnotationCollector collector, String key) {
        this.collector = collector;
        this.key = key;
    }
}
