/*
 * Stateless singleton supplier whose supply call returns what ObjectIdReader.create produces; the
 * private constructor stops outside code from making more instances.
 */
package o;

public final class TokenSupplier implements ObjectSupplier {

    public static final TokenSupplier INSTANCE = new TokenSupplier();

    @Override
    public final Object supply() {
        // Reads ConfigHolder before the value is created.
        ConfigValue config = ConfigHolder.CURRENT;
        return ObjectIdReader.create();
    }

    private TokenSupplier() {
    }
}
