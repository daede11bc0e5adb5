/*
 * Stores and reads poi_service rows, each an id and name pair. insert binds every PoiService to an
 * INSERT OR REPLACE statement through an adapter, so a row that conflicts on a unique key is
 * replaced rather than failing. The writes run inside a transaction that is begun before them and
 * ended in finally. getAll returns LiveData tied to the poi_service table, whose callable runs the
 * SELECT and maps each cursor row to a PoiService.
 */
package o

import android.database.Cursor
import androidx.lifecycle.LiveData
import java.util.Collections
import java.util.concurrent.Callable

class PoiDaoImpl(private val database: inRoot) : PoiDao {
    private val insertionAdapter: getMessageSuffix<PoiService> = object : getMessageSuffix<PoiService>(database) {
        // Binds id to parameter 1 and name to parameter 2, binding SQL null when a field is null;
        // the early return after the null bind for name skips the string bind.
        override fun RemoteActionCompatParcelizer(statement: writeObjectFieldValueSeparator, poi: PoiService) {
            if (poi.id == null) {
                statement.`MediaBrowserCompat$CustomActionResultReceiver`(1)
            } else {
                statement.write(1, poi.id)
            }
            if (poi.name == null) {
                statement.`MediaBrowserCompat$CustomActionResultReceiver`(2)
                return
            }
            statement.write(2, poi.name)
        }

        // The placeholder order here must match the indices 1 and 2 used when binding.
        override fun read(): String {
            return "INSERT OR REPLACE INTO `poi_service` (`id`,`name`) VALUES (?,?)"
        }
    }

    override fun getAll(): LiveData<List<PoiService?>?>? {
        val query = ObjectCodec.read("SELECT * FROM poi_service")
        return database.`MediaBrowserCompat$ItemReceiver`.IconCompatParcelizer(arrayOf("poi_service"),
            object : Callable<List<PoiService?>?> {
                override fun call(): List<PoiService?>? {
                    database.write()
                    database.RemoteActionCompatParcelizer()
                    val cursor: Cursor = database.MediaDescriptionCompat.IconCompatParcelizer().RemoteActionCompatParcelizer(query)
                    try {
                        // Indices are looked up by column name once, before the loop, so the
                        // mapping does not rely on the column order that SELECT * returns.
                        val idIndex = getJsonFactory.`MediaBrowserCompat$CustomActionResultReceiver`(cursor, "id")
                        val nameIndex = getJsonFactory.`MediaBrowserCompat$CustomActionResultReceiver`(cursor, "name")
                        // The row count presizes the list; an empty table gives an empty list, not
                        // null.
                        val list = ArrayList<PoiService?>(cursor.count)
                        while (cursor.moveToNext()) {
                            val id = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                            val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                            list.add(PoiService(id, name))
                        }
                        return list
                    } finally {
                        // Closing in finally releases the cursor even when reading a row throws.
                        cursor.close()
                    }
                }

                protected fun finalize() {
                    query.`MediaBrowserCompat$CustomActionResultReceiver`()
                }
            })
    }

    override fun insert(pois: List<PoiService?>?) {
        database.RemoteActionCompatParcelizer()
        val db = database
        db.write()
        // The transaction is started directly, or through the database's helper when it has one
        val closer = db.RemoteActionCompatParcelizer_3
        if (closer == null) {
            db.IconCompatParcelizer()
        } else {
            closer.read(asCharArray(db))
        }
        try {
            // Writes every element of pois; the following call runs only if none of these writes
            // throws.
            insertionAdapter.read(pois)
            database.MediaDescriptionCompat.IconCompatParcelizer().`MediaBrowserCompat$MediaItem$1`()
        } finally {
            // Ending mirrors the start: done directly when no helper is set, otherwise through the
            // helper.
            val endCloser = database.RemoteActionCompatParcelizer_3
            if (endCloser == null) {
                database.`MediaBrowserCompat$CustomActionResultReceiver`()
            } else {
                endCloser.read(typeDesc(database))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> {
            // This DAO declares no required type converters.
            return Collections.emptyList()
        }
    }
}
