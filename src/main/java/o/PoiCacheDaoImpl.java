/*
 * Keeps the POI database passed to its constructor and reports an empty list of required type
 * converters; it runs no queries.
 */
package o;

import hr.telleza.android.muci.ui.database.POIDatabase;

import java.util.Collections;
import java.util.List;

public final class PoiCacheDaoImpl implements PoiCacheDao {
  private final POIDatabase __db;

  public PoiCacheDaoImpl(final POIDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
