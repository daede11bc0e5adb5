/*
 * Contract for objects that let callers add and remove listeners that receive a Configuration when
 * it changes.
 */
package o;

import android.content.res.Configuration;

public interface ConfigurationRegistry {
    void addOnConfigurationChangedListener(androidx.core.util.Consumer<Configuration> configurationListener);

    void removeOnConfigurationChangedListener(androidx.core.util.Consumer<Configuration> configurationListener);
}
