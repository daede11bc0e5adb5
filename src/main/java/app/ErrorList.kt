package app

/**
 * Item list provider for an [ErrorListModel]; returns its items as a new [ItemList].
 */
class ErrorList(iban: ErrorListModel) : ItemListProvider<ErrorListModel>(iban) {

    private var items: List<ListItem>? = null

    /**
     * Wraps the base provider's items in an ItemList rather than returning them as they are.
     */
    override fun buildItems(): List<ListItem> = ItemList(super.buildItems())
}
