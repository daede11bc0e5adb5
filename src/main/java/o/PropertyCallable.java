/*
 * Callable that initializes the service's backend on every call, then returns the value that the
 * backend's store holds for the stored key.
 */
package o;

import java.util.concurrent.Callable;

final class PropertyCallable implements Callable {
    final PropertyService service;
    final String key;

    PropertyCallable(PropertyService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public final Object call() {
        PropertyService.getBackend(this.service).initialize();
        return PropertyService.getBackend(this.service).getStore().get(this.key);
    }
}
