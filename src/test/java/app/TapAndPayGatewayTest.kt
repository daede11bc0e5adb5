/*
 * Checks how TapAndPayGateway turns a CardInformation into a push request on the recording
 * CardService: the network and token provider strings become numbers, the opaque card becomes
 * bytes and the address is copied field by field, while an unknown value stops the push.
 */
package app

import android.app.Activity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TapAndPayGatewayTest {
    private val wallet = CardService()
    private val gateway = TapAndPayGateway(wallet)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun card(network: String, tsp: String) = CardInformation(
        "opc-1234", network, tsp, "4242", "Visa Classic",
        CardInformation.Address("Ana Horvat", "Ilica 1", "Zagreb", "10000", null, "HR", "+38591111111")
    )

    @Test
    fun tokenizePushesTheCardWithMappedNetworkProviderAndAddress() {
        // Expected mapping: "cn/MASTERCARD" gives network 3 and "tp/VISA" gives provider 4.
        gateway.tokenize(activity, card("cn/MASTERCARD", "tp/VISA"), 7)

        val request = wallet.pushedRequests.single()
        assertEquals(3, request.network)
        assertEquals(4, request.tokenServiceProvider)
        assertArrayEquals("opc-1234".toByteArray(), request.opaquePaymentCard)
        val address = request.userAddress!!
        // The fields keep their order, and the null administrative area stays null.
        assertEquals(listOf("Ana Horvat", "Ilica 1", "Zagreb", "10000", null, "HR", "+38591111111"),
            listOf(address.name, address.address1, address.locality, address.postalCode, address.administrativeArea, address.countryCode, address.phoneNumber))
    }

    @Test
    fun unknownNetworkOrProviderPushesNothing() {
        // One call has an unknown network and the other an unknown provider; either alone is
        // enough to push nothing.
        gateway.tokenize(activity, card("cn/UNKNOWN", "tp/VISA"), 7)
        gateway.tokenize(activity, card("cn/VISA", "tp/MAESTRO"), 7)

        assertTrue(wallet.pushedRequests.isEmpty())
    }
}
