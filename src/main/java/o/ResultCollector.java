/*
 * Stores a value and a message for each config key as results arrive, counting down pending. On
 * the call that brings pending to zero, it requests a schema if any value was not simple;
 * otherwise it hands the collected messages to the callback.
 */
package o;

import java.util.Map;
import java.util.Set;

public final class ResultCollector {
  private ConfigMap<ConfigKey<?>, ConfigValue> properties;
  private ConfigMap<ConfigKey<?>, String> messages;
  private int pending;
  private boolean needsSchema;
  private ResultCallback<Map<ConfigKey<?>, String>> callback;

  public final void put(final ConfigKey<?> key, final ConfigValue value, final String message) {
    properties.put(key, value);
    messages.put(key, message);
    // A repeated key still counts down, even though each map keeps only one entry for it, and only
    // the call that reaches exactly zero fires the callback.
    pending--;
    if (!value.isSimple()) {
      needsSchema = true;
    }
    if (pending == 0) {
      if (needsSchema) {
        final ConfigMap properties = this.properties;
        SchemaRequest sr = new SchemaRequest(properties);
        callback.onSchema(sr);
      } else {
        callback.onResult(messages);
      }
    }
  }

  public final Set<ConfigKey<?>> keys() {
    return properties.keySet();
  }
}
