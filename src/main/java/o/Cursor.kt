package o

import android.database.Cursor

/**
 * The index of a column by name; a name SQLite reported quoted in backticks is found too.
 */
fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
    val index = cursor.getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    val quoted = cursor.getColumnIndex("`$name`")
    if (quoted >= 0) {
        return quoted
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: ${cursor.columnNames.contentToString()}")
}
