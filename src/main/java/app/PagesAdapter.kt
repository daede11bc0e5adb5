/*
 * Returns a fresh list of the base pages, with the page group's pages appended when pageGroup and
 * its pages are both non-null.
 */
package app

internal class PagesAdapter(AEScreenModal: ScreenModal) : ScreenViewModel<ScreenModal>(AEScreenModal) {

    private var pageList: List<Page>? = null

    override val pages: List<Page>
        get() {
            val pages = PageList(super.pages)

            this.screen.pageGroup?.let {
                it.pages?.let {
                    pages.addAll(it)
                }
            }

            return pages
        }

}
