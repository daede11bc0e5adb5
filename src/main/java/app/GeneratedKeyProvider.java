/*
 * Creates a KeySource for each request. The source forwards each value it receives, together with
 * the captured request, to the held generator.
 */
package app;

public final class GeneratedKeyProvider implements ResultKeyGenerator.Callbacks.Provider {
    public final ResultKeyGenerator keyGenerator;

    public GeneratedKeyProvider(ResultKeyGenerator keyGenerator) {
        this.keyGenerator = keyGenerator;
    }

    @Override
    public final KeySource provide(ResultKeyGenerator.Request request) {
        // The local copy is what the lambda captures.
        ResultKeyGenerator generator = this.keyGenerator;
        return KeySources.write(value -> generator.generate(request, value));
    }
}
