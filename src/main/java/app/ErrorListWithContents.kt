package app

/**
 * Item list provider that appends the extra items and the model's labelled entry.
 */
class ErrorListWithContents(template: ContentsModel, val contents: Contents) : ItemListProvider<ContentsModel>(template) {

    var extraItems: List<ListItem>? = null

    override fun buildItems(): List<ListItem> {
        val type = ItemList(super.buildItems())
        // A null extraItems list adds nothing.
        extraItems?.let { type.addAll(it) }

        // Added after the extra items, so the labelled entry is always the last item.
        type.addItem(model.label, model.value)
        return type
    }
}
