/*
 * Looks up registry entries by string key and typed items by class and key.
 */
package app;

import kotlin.reflect.KClass;

public interface InstanceRegistry {
    RegistryEntry getEntry(String str);

    <T extends RegistryItem> T getItem(KClass<T> kClass, String str);
}
