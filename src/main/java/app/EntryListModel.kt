/*
 * Wraps the base model's pages in an EntryList whenever they are requested.
 */
package app

class EntryListModel(result: ListTemplate.Result) : BaseListModel<ListTemplate.Result>(result) {

    private var entries: List<PageEntry>? = null

    override fun pages(): List<PageEntry> = EntryList(super.pages())
}
