/*
 * Turns a `|`-delimited order string into a list of `OrderDetailsAdapter.OrderDetail` rows with
 * localized labels, wrapped in a `ValidationResult` that names which layout matched. `parse` tests
 * the string against the login and sign layouts in turn and builds their rows inline. Anything
 * else is split on `;` and must be made entirely of pay or non-pay entries. Those entries are
 * rendered through `buildDetails`, which leans on `formatDueDate`, `amountWithCurrency` and the
 * `addDetail` helpers. The field index properties and `payPattern` are shared state that both
 * `parse` and `buildDetails` read, so they must stay in step with each other.
 */
package orders

import android.content.res.Resources
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter
import hr.telleza.android.muci.ae.mtoken.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The class is `open` and most index fields and `payPattern` are `protected`, so subclasses can
 * read the field layout; `statusIndex`, `infoIndex` and `detailIndex` stay private.
 */
open class OrderMessageParser {

    /**
     * Each subtype carries the rows for one recognised layout. Only the review and order-list
     * results also carry analytics names, and only the list result carries an order count.
     */
    sealed class ValidationResult {

        data class ValidationResultLogin(
            val data: List<OrderDetailsAdapter.OrderDetail>
        ) : ValidationResult()

        data class ValidationResultNIA(
            val data: List<OrderDetailsAdapter.OrderDetail>
        ) : ValidationResult()

        data class ValidationResultLoginDBN(
            val data: List<OrderDetailsAdapter.OrderDetail>
        ) : ValidationResult()

        data class ValidationResultSignDBN(
            val data: List<OrderDetailsAdapter.OrderDetail>
        ) : ValidationResult()

        data class ValidationResultReview(
            val data: List<OrderDetailsAdapter.OrderDetail>,
            val analyticsPageName: String?,
            val analyticsNextButtonName: String?,
            val analyticsRejectButtonName: String?
        ) : ValidationResult()

        data class ValidationResultOrderList(
            val data: List<OrderDetailsAdapter.OrderDetail>,
            val numberOfOrders: Int,
            val analyticsPageName: String?,
            val analyticsNextButtonName: String?,
            val analyticsRejectButtonName: String?
        ) : ValidationResult()

        /**
         * A plain class rather than an object, so every unrecognised input yields a new instance
         * and instances compare by identity.
         */
        class Unrecognized: ValidationResult()

    }

    /**
     * A whole pay entry has at least eleven `|` fields. Field 6 is an amount with exactly two
     * decimals, field 7 is three upper-case letters, field 8 is a dd.MM.yyyy date or empty, and
     * the last field is a Y/N flag. Because `.*PAY.*` also accepts text containing NONPAY, the
     * rest of the layout is what separates pay entries from non-pay ones.
     */
    protected val payPattern = ".*Order.*\\|.*PAY.*\\|.*\\|.*\\|.*\\|.*\\|[0-9]+\\.[0-9]{2}\\|[A-Z]{3}\\|([0-9]{2}\\.[0-9]{2}\\.[0-9]{4}|)\\|.*\\|[Y|N]"

    /**
     * Positions after `split("|")` for a pay entry. They assume no extra `|` inside the leading
     * `.*` fields, because `.*` in the patterns can itself span a `|` and shift the fields.
     */
    private val statusIndex = 3
    protected val numberIndex = 4
    protected val dateIndex = 5
    protected val amountIndex = 6
    protected val currencyIndex = 7
    protected val dueDateIndex = 8
    protected val nameIndex = 9
    protected val confirmedIndex = 10

    /**
     * Positions of the subject and details fields in a non-pay entry; they overlap the pay indices
     * 3 and 4 because the two layouts are read separately.
     */
    private val infoIndex = 3
    private val detailIndex = 4

    /**
     * Branches are tried top to bottom and the first match wins. The three fixed layouts (IBN
     * login, DBN sign, DBN login) build their rows inline. All other input is treated as a
     * possible `;`-separated list of pay and non-pay entries, and anything else becomes
     * `Unrecognized`.
     */
    fun parse(order: String, resources: Resources): ValidationResult {
        return when {
            // Requires the string to end in a `dd.MM.yyyy h:mm:ss` timestamp field. Only the third
            // field (index 2) is shown, under the language label; the order and service names come
            // from resources.
            order.matches(""".*Order.*\|.*LOGINIBN\|[0-9]{2}\.[0-9]{2}\.[0-9]{4} [0-9]{1,2}:[0-9]{2}:[0-9]{2}""".toRegex()) -> {
                val orderParts = order.split("|")
                ValidationResult.ValidationResultLogin(mutableListOf<OrderDetailsAdapter.OrderDetail>().apply {
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_order_name),
                            value = resources.getString(R.string.value_login),
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_service_name),
                            value = resources.getString(R.string.value_ibanking_officer),
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    // Index 2 is the field right after the LOGINIBN marker.
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_language),
                            value = orderParts[2],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailDescription(
                            title = resources.getString(R.string.value_order_details),
                            description = resources.getString(R.string.value_login_and_sign_info)
                        )
                    )
                })
            }
            // Needs at least eight fields. Index 2 is shown as the DBN order number, 3 as the
            // order name, 4 as recipient, 5 as IBAN, 6 as amount and 7 as language.
            order.matches("""SOrder1\|SIGNDBN\|.*\|.*\|.*\|.*\|.*\|.*""".toRegex()) -> {
                val orderParts = order.split("|")
                ValidationResult.ValidationResultSignDBN(mutableListOf<OrderDetailsAdapter.OrderDetail>().apply {
                    // The single-argument `addDetail` adds unconditionally, so these rows appear
                    // even when their field is empty.
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_order_name),
                            value = orderParts[3],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_service_name),
                            value = resources.getString(R.string.value_dbn_officer),
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_dbn_order_number),
                            value = orderParts[2],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_recipient),
                            value = orderParts[4],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_iban),
                            value = orderParts[5],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    // Amount is the only optional row here, because the unconditional `addDetail`
                    // overload would otherwise show an empty amount.
                    val amount = orderParts[6].takeIf { it.isNotEmpty() }
                    if (amount != null) {
                        addDetail(
                            OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                                label = resources.getString(R.string.value_amount),
                                value = amount,
                                bold = false,
                                nestedDetails = null
                            )
                        )
                    }
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_language),
                            value = orderParts[7],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailDescription(
                            title = resources.getString(R.string.value_order_details),
                            description = resources.getString(R.string.value_login_and_sign_info)
                        )
                    )
                })
            }
            // Checked after SIGNDBN, but the two markers differ, so the order only matters for
            // speed. Index 2 is shown as language, 3 as recipient and 4 as IBAN.
            order.matches("""SOrder1\|LOGINDBN\|.*\|.*\|.*""".toRegex()) -> {
                val orderParts = order.split("|")
                ValidationResult.ValidationResultLoginDBN(mutableListOf<OrderDetailsAdapter.OrderDetail>().apply {
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_order_name),
                            value = resources.getString(R.string.value_login),
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_service_name),
                            value = resources.getString(R.string.value_dbn_officer),
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_recipient),
                            value = orderParts[3],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_iban),
                            value = orderParts[4],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                            label = resources.getString(R.string.value_language),
                            value = orderParts[2],
                            bold = false,
                            nestedDetails = null
                        )
                    )
                    addDetail(
                        OrderDetailsAdapter.OrderDetail.OrderDetailDescription(
                            title = resources.getString(R.string.value_order_details),
                            description = resources.getString(R.string.value_login_and_sign_info)
                        )
                    )
                })
            }
            else -> {
                // Shadows the `payPattern` string property with its compiled form inside this
                // branch; `buildDetails` still compiles the string itself.
                val payPattern = Regex(payPattern)
                // A non-pay entry needs at least five fields, the last matching a dd.MM.yyyy date
                // or being empty.
                val nonPayPattern = Regex(
                    ".*Order.*\\|.*NONPAY.*\\|.*\\|.*\\|([0-9]{2}\\.[0-9]{2}\\.[0-9]{4}" +
                            "|)"
                )

                // Every `;`-separated entry must match one of the two patterns. A single bad entry
                // rejects the whole input, and input without `;` is checked as a one-entry list.
                val isOrderList = order.split(";")
                    .all {
                        it.matches(payPattern) || it.matches(nonPayPattern)
                    }

                if (!isOrderList) {
                    ValidationResult.Unrecognized()

                } else {
                    // `split` on a string without `;` returns the whole string as one element, so
                    // `numberOfOrders` is at least 1.
                    val orderList = order.split(";")
                    val numberOfOrders = orderList.size

                    // One entry gives a flat review screen: `buildDetails(true, …)` emits the full
                    // field rows with no nesting.
                    if (orderList.size <= 1) {
                        val analyticsPageName: String
                        val analyticsNextButtonName: String
                        val analyticsRejectButtonName: String

                        // Pay and non-pay single reviews report different page names, but the
                        // button names follow the same suffix scheme.
                        if (order.matches(payPattern)) {
                            analyticsPageName = "online:token:qr:review+data"
                            analyticsNextButtonName = "$analyticsPageName:cta+generate+token"
                            analyticsRejectButtonName = "$analyticsPageName:cta+reject"

                        } else {
                            analyticsPageName = "online:token:qr:order+review+data"
                            analyticsNextButtonName = "$analyticsPageName:cta+generate+token"
                            analyticsRejectButtonName = "$analyticsPageName:cta+reject"
                        }

                        val data = order.buildDetails(true, resources)

                        ValidationResult.ValidationResultReview(
                            data,
                            analyticsPageName,
                            analyticsNextButtonName,
                            analyticsRejectButtonName
                        )

                    } else {
                        // A list always reports the order-review page name, whatever mix of
                        // entries it holds.
                        val analyticsPageName = "online:token:qr:order+review+data"
                        val analyticsNextButtonName = "$analyticsPageName:cta+generate+token"
                        val analyticsRejectButtonName = "$analyticsPageName:cta+reject"

                        // Pay entries come first in the output and non-pay entries follow under a
                        // header, whatever their positions in the input. Relative order within
                        // each group is kept.
                        val (payOrders, otherOrders) = orderList.partition {
                            it.matches(payPattern)
                        }

                        // Totals are kept per currency, and `mutableMapOf` keeps currencies in
                        // first-seen order. For example, 10.00 EUR, 5.50 EUR and 3.00 USD give EUR
                        // 15.50 and USD 3.00.
                        val orderSums = payOrders.fold(mutableMapOf<String, BigDecimal>()) { sums, orderString ->
                            val sum = try {
                                // An amount that `BigDecimal` cannot parse, or a missing field,
                                // counts as zero rather than failing the whole list.
                                BigDecimal(orderString.split("|")[amountIndex])
                            } catch (e: Exception) {
                                BigDecimal(0)
                            }
                            val currency = orderString.split("|")[currencyIndex]

                            // Adds to an existing total or starts one. `BigDecimal` addition keeps
                            // the two-decimal scale, so the totals print like 15.50.
                            sums[currency] = sums[currency]?.let { it + sum } ?: sum
                            sums
                        }

                        // Each pay entry becomes a collapsed group: an optional due-date header, a
                        // bold status-and-amount row with nested full details, then number and
                        // date rows.
                        val orderDetails: MutableList<OrderDetailsAdapter.OrderDetail> =
                                payOrders.map { it.buildDetails(false, resources) }
                                    .flatten()
                                    .toMutableList()

                        if (otherOrders.isNotEmpty()) {
                            // The header switches between singular and plural resources by the
                            // count of non-pay entries.
                            val header =
                                when (otherOrders.size) {
                                    1 -> R.string.value_following_order_needs_review
                                    else -> R.string.value_following_orders_need_review
                                }.let { string ->
                                    resources.getString(string)
                                }
                            orderDetails.add(
                                OrderDetailsAdapter.OrderDetail.OrderDetailHeader(header)
                            )

                            // Non-pay entries render as bold rows with nested subject and details,
                            // placed after the header.
                            otherOrders.map { order ->
                                order.buildDetails(false, resources)
                            }.flatten().run { orderDetails.addAll(this) }
                        }

                        // Sum arithmetics
                        orderSums.entries
                            .mapNotNull { (currency, amount) ->
                                if (amount > BigDecimal.ZERO) {
                                    "$amount $currency"
                                } else null
                            }.joinToString(
                                resources.getString(
                                    R.string.value_amount_within_list_of_orders,
                                    "",
                                    ""
                                )
                            ).takeIf {
                                // Totals of zero or less are dropped before joining; the separator
                                // is the `value_amount_within_list_of_orders` resource formatted
                                // with two empty arguments. If nothing positive remains, the
                                // joined string is empty and no total row is added, so the total
                                // always ends the list when present.
                                it.isNotEmpty()
                            }?.let { amount ->
                                orderDetails.add(
                                    OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                                        label = resources.getString(R.string.value_total_amount),
                                        value = amount,
                                        bold = false,
                                        nestedDetails = null
                                    )
                                )
                            }

                        // `numberOfOrders` counts pay and non-pay entries together, not just the
                        // rows built.
                        ValidationResult.ValidationResultOrderList(
                            orderDetails,
                            numberOfOrders,
                            analyticsPageName,
                            analyticsNextButtonName,
                            analyticsRejectButtonName
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the rows for one pay or non-pay entry. With `includeSubList` true it returns plain
     * field rows. With false it returns a summary whose bold row nests the result of calling
     * itself with true; that call does not recurse further, so nesting is one level deep.
     */
    private fun String.buildDetails(
        includeSubList: Boolean,
        resources: Resources
    ): List<OrderDetailsAdapter.OrderDetail> {
        val data = split("|")
        val orderDetails: MutableList<OrderDetailsAdapter.OrderDetail> = mutableListOf()

        // Recompiles the pattern string on each call. An entry that fails the pay layout is always
        // rendered with the non-pay fields.
        if (this.matches(payPattern.toRegex())) {
            if (includeSubList) {
                // When the last field is exactly "Y", the status text is wrapped in the
                // already-confirmed resource; otherwise the raw status is shown.
                orderDetails.addDetail(
                    name = resources.getString(R.string.value_order_status),
                    value = if (data[confirmedIndex] == "Y")
                        resources.getString(R.string.value_order_already_confirmed_suffix, data[statusIndex])
                    else
                        data[statusIndex],
                    bold = false,
                    nestedDetails = null
                )

                // Rows with an empty field are skipped by `addDetail`, so an entry with no due
                // date simply lacks that row.
                orderDetails.addDetail(
                    name = resources.getString(R.string.value_order_number),
                    value = data[numberIndex],
                    bold = false,
                    nestedDetails = null
                )

                orderDetails.addDetail(
                    name = resources.getString(R.string.value_payer_name),
                    value = data[nameIndex],
                    bold = false,
                    nestedDetails = null
                )
                orderDetails.addDetail(
                    name = resources.getString(R.string.value_order_date),
                    value = data[dateIndex],
                    bold = false,
                    nestedDetails = null
                )
                orderDetails.addDetail(
                    name = resources.getString(R.string.value_order_amount),
                    value = amountWithCurrency(data),
                    bold = false,
                    nestedDetails = null
                )
                orderDetails.addDetail(
                    name = resources.getString(R.string.value_order_due_date),
                    value = data[dueDateIndex],
                    bold = false,
                    nestedDetails = null
                )
            } else {
                // `formatDueDate` returns an empty string on failure, and a non-null empty string
                // still adds a header. So an entry without a valid due date gets an empty header
                // row.
                val dueDateHeader = formatDueDate(data)

                dueDateHeader?.let {
                    orderDetails.add(
                        OrderDetailsAdapter.OrderDetail.OrderDetailHeader(
                            dueDateHeader
                        )
                    )
                }

                // The status field becomes the bold label and the amount its value, with the full
                // detail list nested under it.
                orderDetails.addDetail(
                    name = data[statusIndex],
                    value = amountWithCurrency(data),
                    bold = true,
                    nestedDetails = buildDetails(true, resources)
                )

                orderDetails.addDetail(
                    name = resources.getString(R.string.value_order_number),
                    value = data[numberIndex],
                    bold = false,
                    nestedDetails = null
                )

                orderDetails.addDetail(
                    name = resources.getString(R.string.value_order_date),
                    value = data[dateIndex],
                    bold = false,
                    nestedDetails = null
                )
            }

        } else {
            // Non-pay entries show only the subject and details fields; a row whose field is empty
            // is omitted.
            if (includeSubList) {
                orderDetails.addDetail(
                    name = resources.getString(R.string.value_order_subject),
                    value = data[infoIndex],
                    bold = false,
                    nestedDetails = null
                )
                orderDetails.addDetail(
                    name = resources.getString(R.string.value_details),
                    value = data[detailIndex],
                    bold = false,
                    nestedDetails = null
                )

            } else {
                // `allowEmptyValue` lets this row through with a null value, so the subject alone
                // forms the bold label over its nested details.
                orderDetails.addDetail(
                    name = data[infoIndex],
                    value = null,
                    bold = true,
                    nestedDetails = buildDetails(true, resources),
                    allowEmptyValue = true
                )
            }
        }

        return orderDetails
    }

    /**
     * Turns a dd.MM.yyyy due date into day, dot and full month name, upper-cased in the default
     * locale. The month name comes from the default locale because no locale is passed to
     * `SimpleDateFormat`.
     */
    private fun formatDueDate(data: List<String>): String? {
        return try {
            val dueDate = data[dueDateIndex]
            // An empty or malformed date makes `parse` throw, and a missing field throws on
            // indexing. Both land in the catch and give an empty string.
            SimpleDateFormat("dd.MM.yyyy").parse(dueDate)
                ?.let {
                    val outputFormat = SimpleDateFormat("dd. MMMM")
                    outputFormat.format(it)
                }
                ?.uppercase(Locale.getDefault())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Adds an info row only when the value is non-null and non-empty, unless `allowEmptyValue`
     * forces it. A null or empty value is otherwise dropped silently.
     */
    private fun MutableList<OrderDetailsAdapter.OrderDetail>.addDetail(
        name: String,
        value: String?,
        bold: Boolean,
        nestedDetails: List<OrderDetailsAdapter.OrderDetail>?,
        allowEmptyValue: Boolean = false
    ) {
        if (allowEmptyValue || value?.isNotEmpty() == true) {
            add(
                OrderDetailsAdapter.OrderDetail.OrderDetailInfo(
                    label = name,
                    value = value,
                    bold = bold,
                    nestedDetails = nestedDetails
                )
            )
        }
    }

    /**
     * Unfiltered overload, used by the login and sign branches to append ready-made rows,
     * including description rows, as they are.
     */
    private fun MutableList<OrderDetailsAdapter.OrderDetail>.addDetail(
        orderDetail: OrderDetailsAdapter.OrderDetail
    ) {
        add(orderDetail)
    }

    /**
     * Joins the raw amount and currency fields with a space, such as "12.50 EUR", without
     * reformatting the number.
     */
    private fun amountWithCurrency(data: List<String>): String {
        return "${data[amountIndex]} ${data[currencyIndex]}"
    }


}
