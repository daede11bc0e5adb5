/*
 * Maps a non-empty scope identifier to the collector's value for it.
 */
package o;

final class AnnotatedWithParams extends SizedFunction {
    final AnnotationCollector collector;

    @Override
    public final Object apply(Object key) {
        String scopeIdentifier = (String) key;
        ArgumentChecks.checkNotEmpty(scopeIdentifier);
        return AnnotationCollector.lookupValue(this.collector, scopeIdentifier);
    }

    AnnotatedWithParams(AnnotationCollector collector, int size) {
        // The size argument is not used; the superclass always receives 20.
        super(20);
        this.collector = collector;
    }
}
