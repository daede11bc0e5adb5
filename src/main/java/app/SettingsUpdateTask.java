/*
 * Deferred work on an EventLogger. It applies consent settings, then runs the logger's follow-up
 * step with the position, timestamp and flag. Only when the settings config flag is enabled does
 * it run a second step with both settings objects.
 */
package app;

final class SettingsUpdateTask implements Runnable {
    SettingsUpdateTask(EventLogger setter, ConsentSettings deserializer, int position, long timestamp, boolean flag, ConsentSettings alternate) {
        this.setter = setter;
        this.deserializer = deserializer;
        this.position = position;
        this.timestamp = timestamp;
        this.flag = flag;
        this.alternate = alternate;
    }

    @Override
    public final void run() {
        this.setter.applySettings(this.deserializer);
        // The fifth argument is always false here, and the stored flag is passed last.
        EventLogger.access$1900(this.setter, this.deserializer, this.position, this.timestamp, false, this.flag);
        // Loads the flag registry before isFlagEnabled is queried.
        FlagRegistry.ensureLoaded();
        if (!this.setter.service.config().isFlagEnabled(null, ConfigFlags.SETTINGS_FLAG)) {
            return;
        }

        EventLogger.access$2000(this.setter, this.deserializer, this.alternate);
    }

    final long timestamp;
    final boolean flag;
    final ConsentSettings deserializer;
    final ConsentSettings alternate;
    final EventLogger setter;
    final int position;
}
