package o

/**
 * Routes of the POI database.
 */
interface RouteDao
