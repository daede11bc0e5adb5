package o;

import org.koin.core.module.Module;

/**
 * Reads Koin's created-at-start flag of a module ({@code Module._createdAtStart}, published for
 * Koin's inline functions but internal to Kotlin callers), which the app's context registrars read
 * as {@code startEagerly}.
 */
public final class KoinModuleFlags {
    private KoinModuleFlags() {
    }

    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }
}
