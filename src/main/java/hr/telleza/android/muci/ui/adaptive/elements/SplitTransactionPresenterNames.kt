package hr.telleza.android.muci.ui.adaptive.elements

import androidx.recyclerview.widget.RecyclerView
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import o.AESplitTransaction
import android.view.View
import o.AmountEditText
import o.AmountFormatter
import o.BindingAdapters
import o.FieldPair
import o.ParamList
import o.Category
import o.PresenterContext
import o.RequestAction
import o.TransactionSplit
import java.math.BigDecimal

/*
 * The split transaction's model under the names its presenter reads (a pairing chosen here): its
 * initial splits (the first keeps what is left of the total), the fewest and most splits, the least
 * amount of a split, the amount formats of the remainder and of the splits, the keys its categories
 * and amounts go under, the name shown for a split without a category, the message of an amount
 * under the least one (the note) and the request that changes a split's category. The total is the
 * element's value.
 */
val AESplitTransaction.transactions: List<TransactionSplit> get() = initialSplits
val AESplitTransaction.expectedSplits: Int get() = minSplits
val AESplitTransaction.targetAmount: BigDecimal get() = minSplitAmount
val AESplitTransaction.format: AmountFormat get() = displayAmountFormat
val AESplitTransaction.itemFormat: AmountFormat? get() = alternateAmountFormat
val AESplitTransaction.keyPrefix: String get() = resultCategoryIdsKey
val AESplitTransaction.valuePrefix: String get() = resultAmountsKey
val AESplitTransaction.emptyCategoryName: String get() = newSplitText
val AESplitTransaction.amountError: String? get() = note
val AESplitTransaction.request: RequestAction get() = changeCategoryAction
val AESplitTransaction.totalAmountText: String? get() = value

// A split's category by its id, and a category's id, name and icon.
val TransactionSplit.categoryId: String get() = code
val Category.id: String get() = key
val Category.name: String get() = label
val Category.options get() = engineOptions

// A category's icon (its image options) into an image view.
fun BindingAdapters.applyIcon(view: View, image: Any?, error: Any?, placeholder: Any?, animation: Any?) =
    setImage(view, image, error, placeholder, animation)

// The number pattern with the given count of optional fraction digits.
fun AmountFormatter.decimalPattern(pattern: String, decimals: Int) = withHashes(pattern, decimals)

// The element's pairs in a parameter list, and the first of them that matches.
fun ParamList.addAll(pairs: List<FieldPair>) = pairs.forEach { add(it) }

fun ParamList.find(predicate: (FieldPair) -> Boolean): FieldPair? = values.filterIsInstance<FieldPair>().find(predicate)

/** The observers of a list's adapter, told that its rows changed. */
class AdapterChanges(private val adapter: RecyclerView.Adapter<*>) {
    fun notifyChanged() = adapter.notifyDataSetChanged()

    fun onChanged() = notifyChanged()
}

val RecyclerView.Adapter<*>.observable: AdapterChanges get() = AdapterChanges(this)

// The amount field's format (set only: the field keeps its separators and places, not the format)
// and its amount.
var AmountEditText.format: AmountFormat?
    get() = null
    set(value) = setFormat(value!!)

fun AmountEditText.amountValue(): Double = currentValue()

// A request the element sends runs as the screen's action.
fun PresenterContext.sendRequest(request: RequestAction) = executeAction(request)

// The element's state after its splits changed: its value is published again.
fun AESplitTransactionPresenter.refreshState(force: Boolean, args: Array<String>?) = publishValue(force, args)
