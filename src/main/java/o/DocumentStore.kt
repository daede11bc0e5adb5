/*
 * A BaseStore that looks up, stores and batch-saves string-keyed entries and exposes its Parser.
 */
package o

interface DocumentStore : BaseStore {
    fun find(key: String, defaultValue: String): OcrDocumentType

    fun parser(): Parser

    fun store(key: String, value: String, description: String)

    fun save(key: String, value: List<out StoreEntry>)

    companion object
}
