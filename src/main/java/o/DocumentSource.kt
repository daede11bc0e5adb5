/*
 * Declares what a document source adds to DocumentBase. Each operation takes a string and a list
 * of DocumentItem. It returns a DocumentResult, a Label, an ItemRange, a DocumentPage or nothing.
 */
package o

interface DocumentSource : DocumentBase {
    abstract fun addItem(item: String, item0: List<DocumentItem>): DocumentResult

    abstract fun addLabel(item: String, item0: List<DocumentItem>): Label

    abstract fun clearItems(pidl: String, pidl0: List<DocumentItem>)

    abstract fun clearLabels(deviceId: String, records: List<DocumentItem>)

    abstract fun createLabel(message: String, records: List<DocumentItem>): Label

    /**
     * Differs from the other load only by its two extra Int page arguments, and returns a page
     * rather than a Label.
     */
    abstract fun load(page: String, pageCount: Int, pageSize: Int, items: List<DocumentItem>): DocumentPage

    abstract fun load(tag: String, items: List<DocumentItem>): Label

    abstract fun removeItem(item: String, item0: List<DocumentItem>): DocumentResult

    abstract fun replaceItem(item: String, item0: List<DocumentItem>): DocumentResult

    abstract fun reset(name: String, records: List<DocumentItem>)

    abstract fun setBlock(text: String, pattern: List<DocumentItem>): ItemRange

    abstract fun setRange(schemeId: String, ranges: List<DocumentItem>): ItemRange

    abstract fun setSlice(schemeId: String, ranges: List<DocumentItem>): ItemRange

    abstract fun setWindow(schemeId: String, ranges: List<DocumentItem>): ItemRange

    abstract fun updateLabel(cacheKey: String, labels: List<DocumentItem>): Label

    /**
     * Empty, so members can be attached as companion extensions.
     */
    companion object
}
