/*
 * Tests the generated POI database implementation on a file named poi.db, using the framework
 * SQLite helper. Each test opens a fresh instance in @Before and closes its helper in @After.
 * Inserts run inside runBlocking, and reads come back through LiveData, which next() polls on the
 * main looper. The tests cover reading every column back, replacing a row with the same id,
 * deleting by country ignoring case, and refusing a file whose stored identity hash was changed.
 */
package o

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import common.DatabaseConfig
import common.SqlOpenHelper
import hr.telleza.android.muci.ui.database.POIDatabase_Impl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PoiDaoImplTest {
    private lateinit var database: POIDatabase_Impl

    @Before
    fun open() {
        database = POIDatabase_Impl()
        database.init(DatabaseConfig(RuntimeEnvironment.getApplication(), "poi.db", SqlOpenHelper.Factory.FRAMEWORK))
    }

    @After
    fun close() {
        database.openHelper.close()
    }

    private fun poi(id: String, countryId: String, name: String) =
        PoiItem(id, countryId, "Croatia", "open", 1, 15.97, 45.81, name, "Ilica 1", "Zagreb", listOf("atm", "exchange"))

    /** Waits for the next value the query posts to the main thread. */
    private fun <T> LiveData<T>.next(after: T? = null): T {
        val deadline = System.currentTimeMillis() + 60_000 // generous: a loaded CI machine is slow
        while (System.currentTimeMillis() < deadline) {
            // Values are posted to the main thread, so idling its looper is what delivers them;
            // without it value stays null.
            shadowOf(Looper.getMainLooper()).idle()
            val current = value
            // A non-null after lets the caller skip a value it has already seen and wait for the
            // next change; the comparison uses equality, so an equal new list is not counted.
            if (current != null && current != after) return current
            Thread.sleep(10)
        }
        throw AssertionError("no value from the database")
    }

    @Test
    fun storedPoisAreReadBackWithAllColumns() {
        val dao = database.poiDao()
        runBlocking { dao.insertAll(listOf(poi("b1", "HR", "Branch Ilica"), poi("a2", "HR", "ATM Trg"))) }

        // The empty observeForever observer makes the LiveData active, which is what makes the
        // query run and post its result.
        val all = dao.getAll().also { it.observeForever {} }.next()

        // This expects rows back in insertion order, since no sorting is applied here.
        assertEquals(listOf("b1", "a2"), all.map { it.id })
        val branch = all.first()
        assertEquals("Branch Ilica", branch.name)
        assertEquals("Zagreb", branch.city)
        assertEquals(45.81, branch.lat, 0.0)
        assertEquals(listOf("atm", "exchange"), branch.services)
    }

    @Test
    fun insertReplacesSameIdAndDeleteMatchesCountryIgnoringCase() {
        val dao = database.poiDao()
        runBlocking {
            dao.insertAll(listOf(poi("b1", "HR", "Old name"), poi("s1", "SI", "Ljubljana")))
            // Inserting b1 again replaces the earlier row, so only "New name" remains for that id.
            dao.insertAll(listOf(poi("b1", "HR", "New name")))
        }
        val live = dao.getAll().also { it.observeForever {} }
        val stored = live.next()
        assertEquals(listOf("New name", "Ljubljana"), stored.sortedBy { it.id }.map { it.name })

        // The lowercase "hr" is still expected to delete the rows stored with "HR".
        runBlocking { dao.deleteByCountry("hr") }

        // Passing the earlier list makes next() wait for the value posted after the delete, not
        // return the stale one.
        assertEquals(listOf("s1"), live.next(after = stored).map { it.id })
    }

    @Test
    fun fileOfAnotherSchemaIsRefused() {
        runBlocking { database.poiDao().insertAll(listOf(poi("b1", "HR", "Branch"))) }
        // Overwrites the identity hash in the master table's row with id 42, so the stored schema
        // identity no longer matches the code's.
        database.openHelper.getWritableDatabase().execSQL("UPDATE room_master_table SET identity_hash = 'other' WHERE id = 42")
        // Closing the helper makes the reopened instance read the altered file from disk.
        database.openHelper.close()

        val reopened = POIDatabase_Impl()
        reopened.init(DatabaseConfig(RuntimeEnvironment.getApplication(), "poi.db", SqlOpenHelper.Factory.FRAMEWORK))

        // Opening the altered file is expected to throw IllegalStateException instead of using the
        // data.
        assertThrows(IllegalStateException::class.java) { reopened.openHelper.getWritableDatabase() }
    }
}
