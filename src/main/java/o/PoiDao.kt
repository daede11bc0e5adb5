package o

import androidx.lifecycle.LiveData

/**
 * Stored points of interest (branches and ATMs) of the POI database.
 */
interface PoiDao {
    suspend fun insertAll(items: List<@JvmSuppressWildcards PoiItem>)

    suspend fun deleteByCountry(countryId: String)

    fun getAll(): LiveData<List<PoiItem>>
}
