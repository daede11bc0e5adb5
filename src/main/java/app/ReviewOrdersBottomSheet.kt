/*
 * Displays one or more orders for review in a bottom sheet, with titles, analytics names and
 * button visibility all read from the arguments Bundle that newInstance fills. onBindingReady uses
 * the order count to pick singular or plural strings, fills the RecyclerView with OrderDetail
 * items and a listener from the read call, and hides the count line when the count is zero. Reject
 * first opens a confirmation dialog, and only its positive button reaches rejectOrder, which logs
 * and calls RejectListener.onReject. Confirm logs and passes analyticsTokenMethod to
 * RejectListener.onConfirm.
 */
package app

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter
import o.AutoCrashlyticsReportEncoder
import o.AutoValue_CrashlyticsReportWithSessionId

class ReviewOrdersBottomSheet : AutoValue_CrashlyticsReportWithSessionId<ReviewOrdersBinding>(),
    ReviewOrdersActions {

    override val pageTag = "trans"
    /**
     * These lazy values read arguments on first access, so they reflect the Bundle at that moment;
     * they yield null when arguments or the key is absent.
     */
    override val analyticsPageName by lazy {
        arguments?.getString("analyticsPageName")
    }
    private val nextButtonName by lazy {
        arguments?.getString("nextButtonName")
    }
    private val rejectButtonName by lazy {
        arguments?.getString("rejectButtonName")
    }
    private val analyticsTokenMethod by lazy {
        arguments?.getString("analyticsTokenMethod")
    }
    /**
     * Always the opposite of showButtons; with no arguments showButtons is false, so hideButtons
     * is true.
     */
    override val hideButtons by lazy {
        !showButtons
    }
    override val showButtons by lazy {
        arguments?.getBoolean("showButtons") ?: false
    }
    /**
     * Falls back to 0 when the key is missing, for example when newInstance got a null
     * numberOfOrders and skipped putInt, and the count line is then hidden.
     */
    private val orderCount: Int by lazy {
        arguments?.getInt("numberOfOrders", 0) ?: 0
    }

    interface RejectListener : OrderItemListener {
        fun onReject()
        fun onConfirm(tokenMethod: String?)
    }

    override fun getLayoutId() = R.layout.bottom_sheet_review_orders

    override fun onBindingReady(savedInstanceState: Bundle?) {
        getBinding().write(this)

        getBinding().title.apply {
            // An explicit title argument wins; otherwise a count of 2 gives R.string.orders, while
            // 1 or 0 gives R.string.business_order.
            text = arguments?.getString("title") ?: if (orderCount > 1) getString(R.string.orders) else getString(R.string.business_order)
        }
        getBinding().message.apply {
            text =
                if (orderCount > 1) getString(R.string.order_review_message_plural) else getString(R.string.order_review_message)
        }

        // The list is set up only when orderData is present in the arguments.
        arguments?.getParcelableArrayList<OrderDetailsAdapter.OrderDetail>("orderData")?.let {
            val orderDataAdapter: OrderDetailsAdapter = OrderDetailsAdapter(
                it,
                AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.read(
                    this,
                    null,
                    OrderItemListener::class.java
                )
            )
            getBinding().ordersList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = orderDataAdapter
            }
        }

        if (orderCount > 0) {
            getBinding().ordersCount.apply {
                // The count is formatted into remaining_orders as text, so 3 orders passes "3".
                text = getString(R.string.remaining_orders, orderCount.toString())
            }
        } else {
            getBinding().ordersCount.visibility = View.GONE
        }
    }

    override fun onRejectClick() {
        rejectButtonName?.let {
            AnalyticsTracker.trackEvent(context, it, pageTag)
        }

        AnalyticsTracker.trackAction(context, "online:token:qr:review:reject", pageTag)

        // The message is plural only for more than one order; Cancel dismisses the dialog without
        // calling any listener.
        AlertDialog.Builder(context)
            .setTitle(R.string.reject_title)
            .setMessage(if (orderCount > 1) R.string.reject_orders_message else R.string.reject_order_message)
            .setPositiveButton(R.string.reject) { _, _ ->
                rejectOrder(this)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    /**
     * analyticsTokenMethod may be null and is passed through unchanged; if read returns null, only
     * the analytics event is logged.
     */
    override fun onConfirmClick() {
        nextButtonName?.let {
            AnalyticsTracker.trackEvent(context, it, pageTag)
        }
        (AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.read(
            this,
            null,
            RejectListener::class.java
        ))?.onConfirm(analyticsTokenMethod)
    }

    companion object {
        /**
         * Strings are stored even when null, so the lazy getters read them back as null; only
         * numberOfOrders is stored conditionally.
         */
        fun newInstance(
            showButtons: Boolean,
            orderData: List<Parcelable>,
            numberOfOrders: Int? = null,
            title: String? = null,
            analyticsPageName: String? = null,
            nextButtonName: String? = null,
            rejectButtonName: String? = null,
            analyticsTokenMethod: String? = null
        ) = ReviewOrdersBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean("showButtons", showButtons)
                putParcelableArrayList(
                    "orderData",
                    AutoCrashlyticsReportEncoder.CrashlyticsReportEncoder.IconCompatParcelizer(orderData)
                )
                numberOfOrders?.let {
                    putInt("numberOfOrders", it)
                }
                putString("title", title)
                putString("analyticsPageName", analyticsPageName)
                putString("nextButtonName", nextButtonName)
                putString("rejectButtonName", rejectButtonName)
                putString("analyticsTokenMethod", analyticsTokenMethod)
            }
        }

        // Runs once the user confirms the rejection dialog
        private fun rejectOrder(fragment: ReviewOrdersBottomSheet) {
            // Logs a fixed reject CTA name with the fragment's pageTag before notifying the
            // listener.
            AnalyticsTracker.trackEvent(
                fragment.context,
                "online:token:qr:review:reject:cta+reject",
                fragment.pageTag
            )

            (AutoCrashlyticsReportEncoder.CrashlyticsReportSessionApplicationOrganizationEncoder.read(
                fragment,
                null,
                RejectListener::class.java
            ))?.onReject()
        }
    }

}
