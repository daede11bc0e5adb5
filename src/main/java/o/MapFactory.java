/*
 * Callable that, on every call, wraps the owner's properties as they are at that moment in a new
 * BeanPropertyMap.
 */
package o;

import java.util.concurrent.Callable;

public final class MapFactory implements Callable {
  public final PropertySource owner;

  @Override
  public final Object call() {
    return new BeanPropertyMap(this.owner.properties);
  }

  public MapFactory(PropertySource owner) { this.owner = owner; }
}
