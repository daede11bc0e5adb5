/*
 * Feeds OrderMessageParser pipe-separated order strings and checks which result type comes back
 * and what display rows it builds. pay() builds one PAY entry, and entries are joined with ';' to
 * make a list message. rows() turns each OrderDetail into a short string, so a whole screen
 * compares as one list. The labels come from the app's resources, as the English strings in the
 * assertions show.
 */
package orders

import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter.OrderDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderMessageParserTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val parser = OrderMessageParser()

    /**
     * After PAY, the expected rows map these fields in order: status text, order number, order
     * date, amount, currency, due date, payer and a Y/N confirmed flag that defaults to N.
     */
    private fun pay(number: String, amount: String, currency: String, confirmed: String = "N") =
        "SOrder1|PAY|SL|Payment $number|$number|01.03.2024|$amount|$currency|05.03.2024|Ana Novak|$confirmed"

    /**
     * Info rows print as label=value, headers as #title and descriptions as title: description.
     * Nested details are not flattened here, so tests read them separately.
     */
    private fun rows(details: List<OrderDetail>) = details.map {
        when (it) {
            is OrderDetail.OrderDetailInfo -> "${it.label}=${it.value}"
            is OrderDetail.OrderDetailHeader -> "#${it.title}"
            is OrderDetail.OrderDetailDescription -> "${it.title}: ${it.description}"
        }
    }

    @Test
    fun singlePayOrderIsShownForReview() {
        // A single PAY entry yields a review result, and the cast fails the test if any other type
        // comes back.
        val result = parser.parse(pay("N-17", "12.50", "EUR"), resources) as OrderMessageParser.ValidationResult.ValidationResultReview
        assertEquals(listOf("Status=Payment N-17", "Order number=N-17", "Payer=Ana Novak", "Order date=01.03.2024",
            "Order amount=12.50 EUR", "Due date=05.03.2024"), rows(result.data))
        assertEquals("online:token:qr:review+data", result.analyticsPageName)
        // An empty due date leaves its row out.
        val noDueDate = parser.parse(pay("N-17", "12.50", "EUR").replace("|05.03.2024|", "||"), resources) as OrderMessageParser.ValidationResult.ValidationResultReview
        // Replacing |05.03.2024| blanks only the due date because the order date is 01.03.2024.
        // The last row therefore drops back to the amount.
        assertEquals("Order amount=12.50 EUR", rows(noDueDate.data).last())
    }

    @Test
    fun confirmedOrderStatusSaysSo() {
        val result = parser.parse(pay("N-17", "12.50", "EUR", confirmed = "Y"), resources) as OrderMessageParser.ValidationResult.ValidationResultReview
        // A confirmed flag of Y appends the already-confirmed note to the status row.
        assertEquals("Status=Payment N-17 (already confirmed)", rows(result.data)[0])
    }

    @Test
    fun orderListSumsPayOrdersPerCurrencyAndListsOrdersToReview() {
        // a currency whose orders sum to nothing (GBP) gets no total
        val message = listOf(pay("1", "10.00", "EUR"), "SOrder1|NONPAY|SL|Standing order|Monthly rent|", pay("2", "5.50", "EUR"), pay("3", "3.00", "USD"), pay("4", "0.00", "GBP")).joinToString(";")
        // The message holds four PAY entries and one NONPAY entry, and numberOfOrders counts all
        // five.
        val result = parser.parse(message, resources) as OrderMessageParser.ValidationResult.ValidationResultOrderList
        assertEquals(5, result.numberOfOrders)
        val rows = rows(result.data)
        // The list opens with a header built from the due date 05.03.2024, shown as the day and
        // the upper-case month.
        assertEquals("#05. MARCH", rows[0])
        assertEquals("#The following order needs review", rows[rows.size - 3])
        // The NONPAY entry shows its subject as the label and null as the value, and its subject
        // and details are nested under it.
        assertEquals("Standing order=null", rows[rows.size - 2])
        assertEquals(listOf("Subject=Standing order", "Details=Monthly rent"),
            rows((result.data[result.data.size - 2] as OrderDetail.OrderDetailInfo).nestedDetails!!))
        // The totals follow the order in which currencies appear: EUR 10.00 + 5.50 gives 15.50,
        // then USD 3.00, joined with a plus sign.
        assertEquals("Total amount=15.50 EUR + 3.00 USD", rows.last())
        // data[1] is the first PAY order after the date header. It is bold and carries six nested
        // rows, the same count as a single order's review screen.
        val payRow = result.data[1] as OrderDetail.OrderDetailInfo
        assertTrue(payRow.bold)
        assertEquals(6, payRow.nestedDetails!!.size)
    }

    @Test
    fun oneBadEntryMakesTheMessageUnrecognized() {
        // The second amount, 10, lacks the two decimals of 10.00. The whole message is rejected,
        // not just that entry.
        val message = pay("1", "10.00", "EUR") + ";" + pay("2", "10", "EUR")
        assertTrue(parser.parse(message, resources) is OrderMessageParser.ValidationResult.Unrecognized)
    }

    @Test
    fun signOrderWithoutAmountLeavesTheAmountRowOut() {
        // SIGNDBN fields are the number 77, the subject, the recipient, the IBAN, an empty amount
        // and the language SL. The empty amount drops its row, and a fixed service label and
        // advice text are added.
        val result = parser.parse("SOrder1|SIGNDBN|77|Contract|Ana Novak|SI56 1910 0000 0123 438||SL", resources)
            as OrderMessageParser.ValidationResult.ValidationResultSignDBN
        assertEquals(listOf("Order=Contract", "Service=Digital banking", "Order number=77", "Recipient=Ana Novak",
            "IBAN=SI56 1910 0000 0123 438", "Language=SL", "Order details: Confirm only orders you started yourself."), rows(result.data))
    }

    @Test
    fun digitalBankingLoginShowsItsRecipientIbanAndLanguage() {
        // LOGINDBN fields are the language, the recipient and the IBAN. The same fixed service and
        // advice rows appear as for SIGNDBN, but there is no order number.
        val result = parser.parse("SOrder1|LOGINDBN|SL|Ana Novak|SI56 1910 0000 0123 438", resources)
            as OrderMessageParser.ValidationResult.ValidationResultLoginDBN
        assertEquals(listOf("Order=Login", "Service=Digital banking", "Recipient=Ana Novak",
            "IBAN=SI56 1910 0000 0123 438", "Language=SL", "Order details: Confirm only orders you started yourself."), rows(result.data))
    }
}
