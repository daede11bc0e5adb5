/*
 * Presents a form element that splits one total amount across several transactions: the first
 * transaction is a remainder row that absorbs whatever the other splits leave, and each further
 * transaction is an editable row in a RecyclerView. Typing an amount in a row updates its
 * SplitCategoryData and refolds splitSum. Observers of splitSum then recompute the remainder text,
 * the remove button's visibility and each created row's maximum amount. Tapping a row's category
 * sends the element's request carrying the row index and current category id, and onResult reads
 * those same parameter names back to assign the picked category.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import o.AdaptiveElementSplitBinding
import o.AmountEditText
import androidx.databinding.DataBindingUtil as BindingInflater
import o.Category
import o.CategoryIcons
import o.FieldChangeListener
import o.FieldPair
import o.FormatUtils
import o.ItemRecyclerView
import o.LifecycleHost
import o.ParamList
import o.PresenterContext
import o.ResultHandler
import o.SplitElement
import o.SplitTransactionBinding
import o.TextAppearanceHelper
import o.ValueLiveData
import o.hideKeyboard

/**
 * Handles the category-picking result through ResultHandler, while its FieldChangeListener
 * callbacks do nothing.
 */
class AESplitTransactionPresenter(
    context: PresenterContext,
    element: SplitElement,
    group: ViewGroup
) : AEInteractiveValueAbstractPresenter<SplitElement>(context, element, group),
    ResultHandler,
    FieldChangeListener {

    override var binding: SplitTransactionBinding = SplitTransactionBinding.inflate(LayoutInflater.from(context.context), group)
    val adapter = Adapter()

    /**
     * Starts at zero so the observers in bind and each row, which dereference the value with !!,
     * always see a value before any split is entered.
     */
    private val splitSum = ValueLiveData<BigDecimal>().apply { setValue(BigDecimal.ZERO) }

    /**
     * A null or unparseable current value falls back to zero, so the remainder then becomes the
     * negative of the splits' sum.
     */
    private val totalAmount = currentValue()?.let {
        try {
            BigDecimal(it)
        } catch (e: NumberFormatException) {
            null
        }
    } ?: BigDecimal.ZERO

    // Every transaction after the first one is an editable split
    val splitCategories =
        element.transactions.mapIndexedNotNull { index, transaction ->
            if (index > 0) {
                // A category id with no match in element.categories leaves the category null,
                // which isValid counts as an incomplete split.
                SplitCategoryData(
                    element.categories.find { cat -> cat.id == transaction.categoryId },
                    transaction.amount
                )
            } else null
        }.toMutableList()

    // The first transaction keeps whatever is left of the total
    private val remainder =
        element.transactions[0].let {
            // Reading transactions[0] needs at least one transaction, so an empty list throws
            // while the presenter is constructed.
            SplitCategoryData(
                element.categories.find { cat -> cat.id == it.categoryId },
                it.amount
            )
        }

    /**
     * Example: decSym ",", grpSym ".", dec 2 and grpSize 3 format 1234.5 as "1.234,50", since
     * minimumFractionDigits pads to two digits.
     */
    private val amountFormat = run {
        val format = element.format
        val formatSymbols = DecimalFormatSymbols().apply {
            // Only the first character of each symbol string is used.
            decimalSeparator = format.decSym[0]
            groupingSeparator = format.grpSym[0]
        }
        val preciseFormat = FormatUtils.decimalPattern("#,##0", format.dec)
        DecimalFormat(preciseFormat, formatSymbols).apply {
            groupingSize = format.grpSize
            minimumFractionDigits = format.dec
        }
    }

    override val viewBinding: ViewDataBinding
        get() = binding


    // Split count within range, remainder not below the minimum and every split complete
    override fun isValid() = (element.expectedSplits - 1).rangeTo(element.maxSplits).contains(splitCategories.size) &&
            totalAmount - (splitSum.value ?: BigDecimal.ZERO) >= element.targetAmount &&
            splitCategories.all { (it.amount ?: BigDecimal.ZERO) >= element.targetAmount && it.category != null }

    /**
     * The observer is registered before the placeholder rows are added, so each updateSplitSum
     * call in the loop below already refreshes the remainder and button state.
     */
    override fun bind() {
        super.bind()

        binding.setRemainder(remainder)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = this@AESplitTransactionPresenter.adapter
        }

        splitSum.observe(presenterContext as LifecycleHost) {
            // Example: total 100 with splits of 30 and 20 gives a remainder of 50.
            remainder.amount = totalAmount - it
            binding.remainderText.text = amountFormat.format(remainder.amount)

            // Shown only while the amount left after the splits is at least twice targetAmount and
            // one more split fits. Example with target 10 and total 100: splits summing 75 leave
            // 25, which is at least 20, so it is shown. This check parses totalAmountText, not
            // totalAmount.
            binding.removeButton.visibility =
                if (BigDecimal(element.totalAmountText) - splitSum.value!! >= (BigDecimal(2) * element.targetAmount)
                    && splitCategories.size < element.maxSplits - 1) View.VISIBLE else View.GONE

            refreshState(false, null)
        }

        binding.remainderText.text = amountFormat.format(remainder.amount)

        // Pads with empty rows up to expectedSplits. Example: expectedSplits 3 with one
        // transaction adds two rows; a negative count adds none.
        repeat(element.expectedSplits - element.transactions.size) {
            val item = SplitCategoryData(null, null)
            splitCategories.add(item)
            adapter.observable.notifyChanged()
            splitSum.updateSplitSum()
        }
    }

    override fun collectValues(params: ParamList): ParamList {
        // The remainder always takes index 0 and each split its list index plus one, so with
        // keyPrefix "k" the keys are "k#0", "k#1" and onward.
        params.addAll(buildPairs(remainder, 0))

        splitCategories.forEachIndexed { index, it ->
            params.addAll(buildPairs(it, index + 1))
        }

        return super.collectValues(params)
    }

    override fun onResult(params: ParamList) {
        // The index is 1-based because fillParams adds one. A missing index, or a category id not
        // in element.categories, leaves the rows unchanged.
        val index = params.find { it.name == "st/splitIndex" }?.value?.toInt()
        val catId = params.find { it.name == "st/splitCategoryId" }?.value
        val category = element.categories.find { it.id == catId }
        if (index != null && category != null) {
            // Subtracting one maps the 1-based index back to a splitCategories position.
            splitCategories[index - 1].category = category
            adapter.observable.notifyChanged()
        }

        refreshState(false, null)
    }

    /**
     * Yields two pairs per row, the category id under keyPrefix and the amount under valuePrefix,
     * both suffixed with the row index.
     */
    private fun buildPairs(data: SplitCategoryData, index: Int): List<FieldPair> {
        return listOf(
            FieldPair("${element.keyPrefix}#${index}", data.category?.id),
            FieldPair("${element.valuePrefix}#${index}", data.amount.toString())
        )
    }

    override fun isInteractive() = true
    override fun onValueChanged(name: String, value: String?) = Unit
    override fun onValueSelected(name: String, value: String?) = Unit

    private fun ValueLiveData<BigDecimal>.updateSplitSum() {
        // Null amounts count as zero. Assigning value notifies every splitSum observer.
        this.value = splitCategories.fold(BigDecimal(0)) { acc, it ->
            acc + (it.amount ?: BigDecimal.ZERO)
        }
    }

    /**
     * Counts the remainder row too. Example with expectedSplits 3: three splits give 4 > 3, so
     * they are removable; two splits give 3, so they are not.
     */
    private fun canRemoveSplit() = splitCategories.size + 1 > element.expectedSplits

    /**
     * Resumming after the removal updates the remainder and every row's maximum amount.
     */
    private fun removeSplit(holder: Adapter.SplitViewHolder, adapter: Adapter) {
        splitCategories.remove(splitCategories[holder.position])
        adapter.observable.notifyChanged()
        splitSum.updateSplitSum()
    }

    /**
     * Fields are mutable so rows are edited in place by the view holders and onResult.
     */
    data class SplitCategoryData(var category: Category?, var amount: BigDecimal?)

    // A split's data under the name the element's layout binds it by.
    typealias State = SplitCategoryData

    companion object {
        // The sum of the splits again, after the layout added one.
        fun refresh(presenter: AESplitTransactionPresenter) = with(presenter) { splitSum.updateSplitSum() }
    }

    /**
     * Reads splitCategories directly, so structural changes must be followed by
     * observable.notifyChanged.
     */
    inner class Adapter : ItemRecyclerView.Adapter<Adapter.SplitViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SplitViewHolder =
            SplitViewHolder(
                BindingInflater.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_add_transaction_split,
                    parent,
                    false
                ) as AdaptiveElementSplitBinding
            )

        /**
         * Stores the position first, because the amount listener, the remove button and the
         * category tap all look up the row through it.
         */
        override fun onBindViewHolder(holder: SplitViewHolder, position: Int) {
            val data = splitCategories[position]
            holder.position = position

            if (data.category != null) {
                holder.binding.categoryName.text = data.category!!.name
                TextAppearanceHelper.setTextAppearance(
                    holder.binding.categoryName,
                    R.style.TextAppearance_Jimba_CategoryTextView
                )
                CategoryIcons.applyIcon(
                    holder.binding.categoryIcon,
                    data.category!!.options,
                    null,
                    null,
                    false
                )
            } else {
                holder.binding.categoryName.text = element.emptyCategoryName
                TextAppearanceHelper.setTextAppearance(
                    holder.binding.categoryName,
                    R.style.TextAppearance_Jimba_CategoryPlaceholderTextView
                )
                holder.binding.categoryIcon.setImageResource(R.drawable.ic_pfm_addcategory)
            }

            // Only the last row finishes input, while the others move focus to the next field.
            holder.binding.amountField.imeOptions =
                if (holder.position == splitCategories.size - 1) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
            // The row's own amount is passed in because splitSum already contains it, so it must
            // be added back.
            holder.binding.amountField.maxAmount =
                holder.remainingAfter(data.amount ?: BigDecimal.ZERO)
            data.amount?.let { holder.binding.amountField.setAmount(it) } ?: holder.binding.amountField.setText(
                ""
            )
            with(holder.binding.removeButton) {
                visibility = if (canRemoveSplit()) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * Hides the keyboard when a row whose amount field holds focus is attached again.
         */
        override fun onViewAttachedToWindow(holder: SplitViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder.binding.amountField.hasFocus())
                (presenterContext.activity as Activity).hideKeyboard()
        }

        override fun getItemCount() = splitCategories.size

        inner class SplitViewHolder(
            val binding: AdaptiveElementSplitBinding
        ) : ItemRecyclerView.ViewHolder(binding.root),
            AmountEditText.AmountChangeListener {

            @get:JvmName("rowPosition") @set:JvmName("setRowPosition")
            var position = 0

            init {
                with(binding.amountField) {
                    format = element.itemFormat ?: element.format
                    amountChangelistener = this@SplitViewHolder
                }

                // Each holder observes splitSum, so any split change re-caps the maximum of every
                // holder created so far.
                splitSum.observe(presenterContext as LifecycleHost) {
                    refreshMaxAmount()
                }

                with(binding.removeButton) {
                    setOnClickListener {
                        removeSplit(this@SplitViewHolder, this@Adapter)
                    }
                }

                // The icon and the name share one listener, so either one opens category picking.
                View.OnClickListener { fillParams() }.let {
                    binding.categoryIcon.setOnClickListener(it)
                    binding.categoryName.setOnClickListener(it)
                }
            }

            /**
             * Example: total 100, splitSum 60 including this row's 20, and target 10 give 20 + 100
             * − 60 − 10 = 50. At 50 the other splits still total 40, and the remainder stays at
             * exactly 10.
             */
            fun remainingAfter(value: BigDecimal) =
                value + totalAmount - splitSum.value!! - element.targetAmount

            override fun onAmountChanged(field: AmountEditText) {
                splitCategories[position].apply {
                    // Rounded HALF_UP to the field's decimal places, matching refreshMaxAmount.
                    amount = BigDecimal.valueOf(field.amountValue())
                        .setScale(field.decimalPlaces, RoundingMode.HALF_UP)
                    // The error shows only for non-empty input below targetAmount. Example with
                    // target 5: entering 3 shows amountError, while clearing the field removes it.
                    if (field.length() != 0) {
                        if (amount!! < element.targetAmount) {
                            binding.amountLayout.error = element.amountError
                        } else {
                            binding.amountLayout.error = null
                        }
                    } else binding.amountLayout.error = null
                }
                splitSum.updateSplitSum()
            }

            // Sends the request for picking the category of this split
            private fun fillParams() {
                // The row index is sent as position plus one, and onResult subtracts one again.
                val index = position
                val delegate = this@AESplitTransactionPresenter.presenterContext
                val request = element.request
                val newParams: List<FieldPair> = listOf(
                    FieldPair("st/splitIndex", (index + 1).toString()),
                    FieldPair(
                        "st/splitCategoryId",
                        splitCategories[index].category?.id
                    )
                )

                // The new pairs go after any params the request already holds, and the combined
                // list is written back onto the request.
                val params = request.params?.let { params ->
                    params.toMutableList().also { it.addAll(newParams) }
                } ?: newParams

                request.params = params
                delegate.sendRequest(request)
            }

            fun refreshMaxAmount() {
                // Reads the field the same way onAmountChanged does, so the cap uses this row's
                // current rounded amount.
                val readed = BigDecimal.valueOf(binding.amountField.amountValue()).setScale(
                    binding.amountField.decimalPlaces, RoundingMode.HALF_UP
                )
                binding.amountField.maxAmount = remainingAfter(readed)
            }
        }
    }
}
