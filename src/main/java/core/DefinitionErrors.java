package core;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.ModuleKt;

/**
 * The error core.DefinitionModule (a copy of Koin's Module) raises when a mapping is saved over
 * another: Koin's own {@code overrideError} (published for Koin's inline functions but internal to
 * Kotlin callers, so reached from Java).
 */
public final class DefinitionErrors {
    private DefinitionErrors() {
    }

    public static void overrideError(InstanceFactory<?> factory, String key) {
        ModuleKt.overrideError(factory, key);
    }
}
