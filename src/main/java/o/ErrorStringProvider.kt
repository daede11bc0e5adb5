/*
 * Builds the item list in a fixed order: inherited items, then any extras, then the source's
 * prefix and separator.
 */
package o

class ErrorStringProvider(source: PrefixSource) : SourceHolder<PrefixSource>(source) {
    @JvmField
    var extras: List<DocumentItem>? = null

    override fun items(): List<DocumentItem> {
        val itemList: ItemList = ItemList(super.items())
        val list = this.extras
        if (list != null) {
            itemList.addAll(list)
        }
        val source = source
        itemList.addWithPrefix(source.prefix, source.separator)
        return itemList
    }
}
