package o;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

/**
 * Immutable-by-API wrapper over a string-keyed map. Only subclasses can reach the map to change
 * it.
 */
public class Parameters {

  /**
   * One shared instance, so empty() never allocates.
   */
  private static final Parameters EMPTY = new Parameters(new ArrayMap<>());

  protected final Map<String, Object> values;

  protected Parameters(Map<String, Object> values) {
    this.values = values;
  }

  /** Returns the shared empty Parameters. */
  public static Parameters empty() {
    return EMPTY;
  }

  /** Creates a copy of the given Parameters backed by a new map. */
  public static Parameters copyOf(Parameters hint) {
    Map<String, Object> map = new ArrayMap<>();
    for (String key : hint.values.keySet()) {
      map.put(key, hint.values.get(key));
    }
    return new Parameters(map);
  }

  public final Object get(String name) {
    return values.get(name);
  }

  /** Returns a set of all the keys of this Parameters. */
  public final Set<String> keys() {
    return values.keySet();
  }
}
