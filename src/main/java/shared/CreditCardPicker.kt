package shared

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import common.PickerItem
import common.PresenterModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEBankCardPickerPresenter
import kotlinx.coroutines.CoroutineScope
import o.Action
import o.EngineOptions
import o.LifecycleScopes
import o.ResponseModel

// The bank card picker's pager, pages, bindings and services under the names its presenter uses.
typealias CommonPagerBinding = o.ElementAeViewPagerPickerBinding
typealias BankcardPickerItemBinding = o.ViewBankCardPickerItemBinding
typealias RatingLayout = o.RulerView
typealias CardPageTransformer = o.ScalePageTransformer
typealias ViewPageAdapter<VIEW, ITEM> = common.ViewPickerAdapter<VIEW, ITEM>
typealias PageDiffer<ITEM> = common.PickerItemCallback<ITEM>
typealias ElementPresenter = AEAbstractPresenter<*>
typealias DependencyTools = o.ContainerDefaults
typealias ScopedAppHost = app.ScopedAppHost

/** A card's details block: an element model the app's element registry draws under the card. */
typealias CreditCardDetailsBlock = PresenterModel
typealias DetailsBlockRenderer = o.ElementFactory

/** The coroutine scope that ends with the screen's lifecycle. */
fun ElementContext.coroutineScope(): CoroutineScope = LifecycleScopes.scopeOf(this)

/**
 * A card the bank card picker shows as a page: its id (the picker's value while it is the one shown), its name,
 * number and image, the actions run when it is shown and when it is tapped, the actions at its top end, a details
 * block shown under it, and the events published on the screen's MAIN channel while it is the picker's value.
 */
open class CreditCardPickerItem : ResponseModel(), PickerItem {
    var id: String = ""
    var title: String? = null
    var number: String = ""
    var image: EngineOptions? = null
    var selectAction: Action? = null
    var clickAction: Action? = null
    var topEndActions: List<Action>? = null
    var detailsBlock: PresenterModel? = null
    var events: List<Event>? = null
    override var extras: Map<String, String?>? = null

    override val value: Action?
        get() = clickAction

    override val tag: String?
        get() = id

    override fun toString(): String = "BankCardPickerItem"

    /** An event a card publishes: its name and payload. */
    open class Event {
        var name: String = ""
        var payload: String? = null
    }
}

/**
 * Masks the numbers of the cards ([ITEM]) the picker shows: all but the last four digits hidden, in groups of
 * four. The app's Koin module gives it to the picker.
 */
class CreditCardMaskProvider<ITEM : CreditCardPickerItem> {
    fun mask(number: String): String {
        val digits = number.filterNot { it.isWhitespace() }
        return digits.mapIndexed { i, c -> if (i < digits.length - 4) '•' else c }
            .joinToString("").chunked(4).joinToString(" ")
    }
}

/** A tap on a card's page: its holder runs the card's click action. */
class CardClickListener(private val item: CreditCardPickerItem, private val holder: AEBankCardPickerPresenter.CardHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) = AEBankCardPickerPresenter.CardHolder.onCardClicked(item, holder)
}

/**
 * A card as the picker draws it: its actions at the top end (a tap runs one through the screen), its name and
 * its masked number; drawn selected while it is the picker's value.
 */
class CreditCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val actions = LinearLayout(context).apply { gravity = Gravity.END }
    private val title = TextView(context)
    private val number = TextView(context)
    private var actionHandler: ElementContext? = null

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_bank_card)
        listOf(actions, title, number).forEach {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        title.setTextColor(0xFFFFFFFF.toInt())
        number.setTextColor(0xFFFFFFFF.toInt())
    }

    fun setData(item: CreditCardPickerItem, maskProvider: CreditCardMaskProvider<*>, scope: CoroutineScope) {
        title.text = item.title
        number.text = maskProvider.mask(item.number)
    }

    fun setActionHandler(handler: ElementContext) {
        actionHandler = handler
    }

    fun setTopEndActions(list: List<Action>) {
        actions.removeAllViews()
        list.forEach { action ->
            actions.addView(TextView(context).apply {
                text = action.title
                setTextColor(0xFFFFFFFF.toInt())
                setOnClickListener { actionHandler?.executeAction(action) }
            })
        }
    }
}
