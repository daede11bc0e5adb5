/*
 * Builds the list items from the base controller's items, then adds those of the leading group and
 * then those of the trailing group, skipping any absent group.
 */
package app

class ContentListController(model: ContentModel) : ItemListController<ContentModel?>(model) {
    @JvmField
    val events = ValueHolder<ItemEvent?>()
    var leadingGroup: ItemGroup? = null
    var trailingGroup: ItemGroup? = null

    override fun buildItems(): List<ListItem> = ItemList(super.buildItems()).let {
        it.addAll(leadingGroup?.getBinder() ?: listOf())
        it.addAll(trailingGroup?.getBinder() ?: listOf())
        it
    }
}
