/*
 * Shows the card PIN screen by taking its view model, card state, PIN serializer and navigation
 * stack lazily from the data binding, setting up the toolbar, and sending back actions to
 * navigation.
 */
package o

import android.os.Bundle

class CardPinFragment: BaseFragment<CardPinBinding>() {

    override val viewModel: CardPinViewModel by lazy { binding.cardPinViewModel }
    override val cardState: CardState by lazy { binding.cardState }
    override val pinSerializer: PinSerializer by lazy { binding.pinSerializer }
    override val navigationStack: NavigationStack by lazy { binding.toolbarData }

    // layout resource of this screen
    override fun layoutId(): Int = 2131558472

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The toolbar setup below runs before the base class's own onActivityCreated.
        binding.bind(this)

        binding.toolbar.let {
            it.navigationIcon = NavigationIconDrawable(context)
            // The navigation icon navigates with a null event and no target.
            it.setNavigationOnClickListener { navigate(null as UiEvent?) }
            it.actionHandler = this
            it.setToolbarData(toolbarData)
        }

        super.onActivityCreated(savedInstanceState)
    }

    override fun onAction(action: UiEvent) {
        when (action.name) {
            "ActionBack" -> navigate((action as ActionBackEvent).target)
            else -> super.onAction(action)
        }
    }

}
