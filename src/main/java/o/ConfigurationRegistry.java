package o;

import android.content.res.Configuration;

/**
 * Paired add and remove for listeners that receive Configuration values.
 */
public interface ConfigurationRegistry {
    void addOnConfigurationChangedListener(ConfigurationListener<Configuration> configurationListener);

    void removeOnConfigurationChangedListener(ConfigurationListener<Configuration> configurationListener);
}
