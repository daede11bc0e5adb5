/*
 * Parses order messages with OrderMessageParser, shows the result in ReviewOrdersBottomSheet on a
 * recording activity, then reads the sheet's texts and list rows and presses its buttons. The
 * activity is also the sheet's listener, so every callback lands in one ordered list that the
 * assertions compare. The list's rows exist only after rowTexts measures and lays it out by hand.
 */
package app

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter.OrderDetail
import orders.OrderMessageParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** An m-token order message shown for review: its rows, and the reject and confirm that go to the screen. */
@RunWith(RobolectricTestRunner::class)
class ReviewOrdersBottomSheetTest {


    /**
     * Each callback appends a short tag, so a test can check which callbacks ran and in what
     * order.
     */
    class Screen : AppCompatActivity(), ReviewOrdersBottomSheet.RejectListener {
        val calls = mutableListOf<String>()
        override fun onReject() { calls += "reject" }
        override fun onConfirm(tokenMethod: String?) { calls += "confirm $tokenMethod" }
        override fun onClick(info: OrderDetail.OrderDetailInfo?) { calls += "details ${info?.nestedDetails?.size}" }
    }


    /**
     * The number fills the fourth and fifth pipe fields and the amount the seventh, always in EUR:
     * pay("1", "10.00") is read back as the row "Payment 1=10.00 EUR".
     */
    private fun pay(number: String, amount: String) =
        "SOrder1|PAY|SL|Payment $number|$number|01.03.2024|$amount|EUR|05.03.2024|Ana Novak|N"

    private fun show(details: List<OrderDetail>, count: Int): Pair<Screen, View> {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // The token method passed here is what onConfirm reports, hence "confirm qr" in the first
        // test.
        ReviewOrdersBottomSheet.newInstance(true, details, count, analyticsTokenMethod = "qr")
            .show(screen.supportFragmentManager, "review")
        // show() only schedules the fragment transaction; idling the main looper commits it, so
        // the tag lookup below finds the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("review") as ReviewOrdersBottomSheet
        return screen to sheet.requireView()
    }

    /** The texts of the list's rows, once the list is laid out and its rows bound. */
    private fun rowTexts(list: RecyclerView): List<String> {
        // Height is left unspecified so the list is not cut short when it lays out its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1000, list.measuredHeight)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // Each row must be a data-binding root or the !! throws; pending bindings are run so
            // the bound texts are the ones read.
            DataBindingUtil.getBinding<ViewDataBinding>(row)!!.executePendingBindings()
            // Any other row is read as its visible direct TextView children joined by "=".
            if (row is TextView) row.text.toString() else (row as android.view.ViewGroup).let { group ->
                (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<TextView>()
                    .filter { it.visibility == View.VISIBLE }.joinToString("=") { it.text.toString() }
            }
        }
    }

    @Test
    fun orderListIsShownAndConfirmedByTheScreen() {
        val message = listOf(pay("1", "10.00"), "SOrder1|NONPAY|SL|Standing order|Monthly rent|", pay("2", "5.50")).joinToString(";")
        val result = OrderMessageParser().parse(message, Robolectric.setupActivity(Screen::class.java).resources)
            as OrderMessageParser.ValidationResult.ValidationResultOrderList
        val (screen, view) = show(result.data, result.numberOfOrders)

        assertEquals(screen.getString(R.string.orders), view.findViewById<TextView>(R.id.title).text.toString())
        // The count covers all three orders, not only the two with amounts.
        assertEquals(screen.getString(R.string.remaining_orders, "3"), view.findViewById<TextView>(R.id.ordersCount).text.toString())
        assertEquals(screen.getString(R.string.order_review_message_plural), view.findViewById<TextView>(R.id.message).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.ordersList)
        val rows = rowTexts(list)
        // Row 0 comes before the orders, so the first pay order sits at index 1.
        assertEquals("Payment 1=10.00 EUR", rows[1])
        assertEquals("The following order needs review", rows[rows.size - 3])
        // Only the pay orders are summed: 10.00 + 5.50 = 15.50.
        assertEquals("Total amount=15.50 EUR", rows.last())

        // A pay order's row holds its details: a click hands them to the screen.
        list.getChildAt(1).performClick()
        view.findViewById<View>(R.id.confirmButton).performClick()
        // The row click reports six nested details, and confirm follows it in order.
        assertEquals(listOf("details 6", "confirm qr"), screen.calls)
    }

    @Test
    fun loginOrderShowsItsNoteAndRejectAsksFirst() {
        val resources = Robolectric.setupActivity(Screen::class.java).resources
        val login = OrderMessageParser().parse("SOrder1|LOGINIBN|05.03.2024 9:07:45", resources) as OrderMessageParser.ValidationResult.ValidationResultLogin
        val (screen, view) = show(login.data, 1)
        val list = view.findViewById<RecyclerView>(R.id.ordersList)
        // Two texts share the last row, separated by a newline, so they are compared as one
        // string.
        assertEquals(screen.getString(R.string.value_order_details) + "\n" + screen.getString(R.string.value_login_and_sign_info), rowTexts(list).last())

        view.findViewById<View>(R.id.rejectButton).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(screen.getString(R.string.reject_order_message), shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Dialog button clicks are handled through the main looper, so it is idled before the
        // calls are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), screen.calls)

        view.findViewById<View>(R.id.rejectButton).performClick()
        // Only the positive answer to the same question reaches onReject.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("reject"), screen.calls)
    }
}
