/*
 * Forwards each SetView item change to VersionHandler.update, passing only the handler, view and
 * new item.
 */
package o

class DevelopmentPlatformProviderClosure(private val version: VersionHandler) : SetView.Listener {
    override fun onItemChanged(
        view: SetView?, position: Int, item: Int, oldItem: Int, oldPosition: Int
    ) {
        VersionHandler.update(version, view, item)
    }
}
