/*
 * Builds a new ObjectIdDeserializer from the collector's current values on each call.
 */
package o;

import java.util.concurrent.Callable;

public final class AnnotatedMethodMap implements Callable {
    public final AnnotationCollector collector;

    @Override
    public final Object call() {
        return new ObjectIdDeserializer(this.collector.values);
    }

    public AnnotatedMethodMap(AnnotationCollector collector) {
        this.collector = collector;
    }
}
