/*
 * For a given Cipher, clears the client's result, then renders a request using that cipher with a
 * result handler, and shows it on the activity's fragment manager.
 */
package o

import javax.crypto.Cipher

internal class CalendarConstraintsClosure1x5(
    private val client: Client,
    private val activity: BaseActivity,
    private val items: ArrayList<Item>,
    private val sink: Sink)
    : Function1<Cipher, Unit> {
    override fun invoke(p1: Cipher) {
        this@CalendarConstraintsClosure1x5.write(p1)
    }

    fun write(cipher: Cipher) {
        // The result is set to null before the new request is rendered.
        client.onResult(null)

        DrawMarkers.instance.render(CalendarConstraintsLambda153(client, cipher),
            CalendarConstraintsLambda154(client, items, activity, sink)
        ).show(activity.supportFragmentManager)
    }
}
