/*
 * Abstract BaseDatabase subclass whose implementation must supply the PoiDao, RouteDao and
 * PoiCacheDao accessors.
 */
package hr.telleza.android.muci.ui.database

import common.BaseDatabase
import o.PoiCacheDao
import o.PoiDao
import o.RouteDao

abstract class POIDatabase : BaseDatabase() {
    abstract fun poiDao(): PoiDao
    abstract fun routeDao(): RouteDao
    abstract fun poiCacheDao(): PoiCacheDao
}
