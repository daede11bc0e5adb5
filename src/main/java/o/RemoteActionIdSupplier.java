/*
 * Singleton Producer whose produce() returns ObjectIdReader.remoteActionId(); the private
 * constructor leaves the statically created INSTANCE as the only object of this class.
 */
package o;

public final class RemoteActionIdSupplier implements Producer {
    public static final RemoteActionIdSupplier INSTANCE;
    @Override
    public final Object produce() {
        // Loads the shared graph before producing the value
        DependencyGraph graph = Dependencies.graph;
        return ObjectIdReader.remoteActionId();
    }

    private RemoteActionIdSupplier() {
    }

    static {
        RemoteActionIdSupplier remoteActionIdSupplier;
        remoteActionIdSupplier = new RemoteActionIdSupplier();
        INSTANCE = remoteActionIdSupplier;
    }
}
