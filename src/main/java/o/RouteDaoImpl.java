/*
 * Holds the POI database handed in at construction and declares no type converters, returning an
 * empty list.
 */
package o;

import hr.telleza.android.muci.ui.database.POIDatabase;

import java.util.Collections;
import java.util.List;

public final class RouteDaoImpl implements RouteDao {
  private final POIDatabase __db;

  public RouteDaoImpl(final POIDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
