/*
 * Singleton Producer whose produce() returns ObjectIdReader.contentViewId(); the private
 * constructor and static initializer make INSTANCE the only object of this class.
 */
package o;

public final class ContentViewIdSupplier implements Producer {
    public static final ContentViewIdSupplier INSTANCE;
    @Override
    public final Object produce() {
        // Loads the shared graph before producing the value
        DependencyGraph graph = Dependencies.graph;
        return ObjectIdReader.contentViewId();
    }
    private ContentViewIdSupplier() {

    }
    static {
        ContentViewIdSupplier contentViewIdSupplier = new ContentViewIdSupplier();
        INSTANCE = contentViewIdSupplier;
    }
}
