/*
 * Exposes a Callable to the interpreter under the fixed name "internal.appMetadata". On each
 * invoke it converts the callable's result into a ScriptValue.
 */
package app;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends InternalFunction {
    private final Callable callable;

    public AppMetadataFunction(String name, Callable callable) {
        super("internal.appMetadata");
        this.callable = callable;
    }

    @Override
    public final ScriptValue invoke(Interpreter type, List list) {
        try {
            return ValueConverter.fromObject(this.callable.call());
        } catch (Exception e) {
            return ScriptValue.EMPTY;
        }
    }
}
