/*
 * Presenter over OriginData that always reports itself enabled and keeps a store of screen
 * actions.
 */
package o

class OriginEventReceiver(presenterContext: PresenterContext, result: OriginData) :
    DataPresenter<OriginData>(presenterContext, result) {
    val results = ItemStore<ScreenAction>()
    private val enabled: Boolean = true

    override fun isEnabled(): Boolean {
        return enabled
    }
}
