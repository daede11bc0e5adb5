package o

/**
 * Cached POI data of the POI database.
 */
interface PoiCacheDao
