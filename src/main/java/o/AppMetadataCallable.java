/*
 * Supplies, on each call, a new getContentDeserializer labelled "internal.appMetadata" that wraps
 * a _addMethodMixIns built from the stored collector and name.
 */
package o;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    public final AnnotationCollector collector;
    public final String name;

    public AppMetadataCallable(AnnotationCollector annotationCollector, String str) {
        this.collector = annotationCollector;
        this.name = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new getContentDeserializer("internal.appMetadata", new _addMethodMixIns(this.collector, this.name));
    }
}
