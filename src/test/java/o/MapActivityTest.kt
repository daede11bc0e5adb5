/*
 * Runs MapActivity against a local BankServer that listens on the port of the app's server address
 * and is seeded with one branch and one ATM. Points, details and tracking hits arrive off the main
 * thread, so the tests wait on the list adapter, the details switcher and the tracking hits. The
 * tests cover picking a point and its details panel, contacts and their intents, and points stored
 * in poiDatabase while the server is down. They also cover text search, the service filter, the
 * location settings when location is off, and the result handed back on back.
 */
package o

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BankServer
import server.waitUntil
import java.net.URI

/** The map screen lists the server's branches and ATMs, filters and searches them, and shows one's details. */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    /**
     * Started before each test and closed after it, so each test sees only the two seeded points
     * unless it closes the server itself.
     */
    private lateinit var server: BankServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Play services reads the manifest's gms.version once per process and keeps it: one read in an earlier test (run
        // order 'reversealphabetical') kept 0 and the map failed as if the manifest lacked it. Forget it, so it is read here.
        com.google.android.gms.common.internal.zzah::class.java.getDeclaredField("zzb").apply { isAccessible = true }.setBoolean(null, false)
        // The port comes from the configured server address, so the app's requests reach this
        // server.
        server = BankServer(URI(app.getString(R.string.server_address)).port).start()
        // b1 offers cash and advice, a1 only cash. The filter and search tests rely on these
        // services and on the names and addresses.
        server.pois += BankServer.Poi("b1", 2, "Main branch", "Ilica 1", 45.81, 15.97, listOf("cash", "advice"), listOf("business"))
        server.pois += BankServer.Poi("a1", 1, "Station ATM", "Trg 2", 45.80, 15.98, listOf("cash"))
    }

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun listsThePoisAndShowsTheOnePicked() {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        val list = activity.binding.poiSearchView.binding.list
        // Points load in the background, so the test waits until both rows are in the adapter.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1000 by 1000 px to bind both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        // Rows are picked by their text, since the adapter's order is not asserted.
        val rows = (0 until 2).map { list.findViewHolderForAdapterPosition(it) as RecyclerView.ViewHolder }
        rows.first { it.itemView.findViewById<android.widget.TextView>(android.R.id.text1).text == "Main branch" }.itemView.performClick()
        waitUntil { activity.findViewById<android.widget.ViewAnimator>(R.id.poiDetailsSwitcher).displayedChild == 1 }

        // Picking a point anchors the details panel. Once its details load, the switcher shows its
        // second child.
        assertEquals(SlidingPanelLayout.PanelState.ANCHORED, activity.binding.detailsPanel.panelState)
        assertEquals("Main branch", activity.findViewById<android.widget.TextView>(R.id.poiDetailsName).text.toString())
        assertEquals("Business branch", activity.findViewById<android.widget.TextView>(R.id.poiDetailsType).text.toString())
        assertEquals("Ilica 1", activity.findViewById<android.widget.TextView>(R.id.poiDetailsSubheaderText).text.toString())

        // back closes the details first, then leaves
        activity.onBackPressed()
        assertEquals(SlidingPanelLayout.PanelState.COLLAPSED, activity.binding.detailsPanel.panelState)
        // an ATM's details name its kind
        rows.first { it.itemView.findViewById<android.widget.TextView>(android.R.id.text1).text == "Station ATM" }.itemView.performClick()
        assertEquals("ATM", activity.findViewById<android.widget.TextView>(R.id.poiDetailsType).text.toString())
        waitUntil { activity.findViewById<android.widget.ViewAnimator>(R.id.poiDetailsSwitcher).displayedChild == 1 &&
            app.CrmbSender.hits.toList().any { it.data?.get("crmb.uiElement.buttonName") == "poi_selected_type_1" } } // its details' load and the pick's tracking end here
    }

    @Test
    fun aPointsDetailsListTheirRowsAndContactsAndAnEmailContactOpensTheMailApp() {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        // The details are set directly on the view model, without the server. The screen renders
        // them in time for the next line to read them.
        val email = PoiContact().apply { title = "E-mail"; note = "email"; url = "branch@bank.si" }
        val phone = PoiContact().apply { title = "Call"; note = "tel"; url = "+38514800000" }
        activity.binding.viewModel!!.poiDetails.value =
            PoiDetails("b1", PoiDetails.Subheader("Working hours", "Ilica 1", listOf(PoiDetails.Row("Mon-Fri", "8-16"))), listOf(email, phone))

        assertEquals("8-16", activity.findViewById<android.widget.TextView>(R.id.poiRowValue).text.toString())
        assertEquals("E-mail", activity.findViewById<android.widget.TextView>(R.id.poiContactTitle).text.toString())
        activity.findViewById<View>(R.id.poiContactRow).performClick()
        // The email contact's address opens as a mailto link.
        assertEquals("mailto:branch@bank.si", shadowOf(activity).nextStartedActivity.dataString)
        // a phone contact asks first, and dials once confirmed
        activity.findViewById<android.view.ViewGroup>(R.id.poiDetailsContacts).getChildAt(1).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the dial queued by the dialog's positive button.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("tel:+38514800000", shadowOf(activity).nextStartedActivity.dataString)
        // another point's details replace these rows and contacts; a meeting contact shows only where the bank has meeting pages (none here)
        val meeting = PoiContact().apply { title = "Book a meeting"; note = "meeting"; url = "a1" }
        activity.binding.viewModel!!.poiDetails.value = PoiDetails("a1", PoiDetails.Subheader("Open", null, emptyList()), listOf(email, meeting))
        // Of the two contacts, only one is shown, since the meeting contact is dropped.
        assertEquals(1, activity.findViewById<android.view.ViewGroup>(R.id.poiDetailsContacts).childCount)
        assertEquals(1, activity.findViewById<android.view.ViewGroup>(R.id.poiDetailsSubheaderRows).childCount)
        waitUntil { app.CrmbSender.hits.toList().mapNotNull { it.data?.get("crmb.uiElement.buttonName") }.containsAll(listOf("email_click", "call_click")) } // the taps' tracking, sent in the background, ends here
    }

    @Test
    fun theServersPoisAreStoredAndListedWhenTheServerFails() {
        val first = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        waitUntil { first.binding.poiSearchView.binding.list.adapter!!.itemCount == 2 }
        // observeForever keeps the Room LiveData active, so it loads a value; without an observer,
        // value stays null.
        val stored = (first.application as MainApplication).poiDatabase.poiDao().getAll().also { it.observeForever {} }
        waitUntil { stored.value?.size == 2 }
        assertEquals(listOf("a1", "b1"), stored.value!!.map { it.id }.sorted())

        // With the server closed, the second activity can list only the stored points.
        server.close()
        val second = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        val list = second.binding.poiSearchView.binding.list
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun textTypedInTheSearchNarrowsTheListAndAnEmptySearchListsAllAgain() {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        val search = activity.binding.poiSearchView.binding
        waitUntil { search.list.adapter!!.itemCount == 2 }

        // The search ignores case and matches addresses: ILICA finds b1 through its address, Ilica
        // 1.
        search.query.setText("ILICA")
        waitUntil { search.list.adapter!!.itemCount == 1 }
        assertEquals(1, search.list.adapter!!.itemCount)
        search.query.setText("nowhere")
        waitUntil { search.list.adapter!!.itemCount == 0 }
        assertEquals(0, search.list.adapter!!.itemCount)
        // station matches the ATM by its name.
        search.query.setText("station")
        waitUntil { search.list.adapter!!.itemCount == 1 }
        assertEquals(1, search.list.adapter!!.itemCount)
        // An empty query lists every point again.
        search.query.setText("")
        waitUntil { search.list.adapter!!.itemCount == 2 }
        assertEquals(2, search.list.adapter!!.itemCount)

        // back while searching closes the search: its text goes and all are listed again
        search.query.requestFocus()
        search.query.setText("station")
        activity.onBackPressed()
        waitUntil { search.list.adapter!!.itemCount == 2 }
        assertEquals("", search.query.text.toString())
        assertEquals(2, search.list.adapter!!.itemCount)
    }

    @Test
    fun everyServiceTickedIsNoFilter() {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        // One service per distinct service of the points: cash and advice.
        waitUntil { activity.binding.poiSearchView.binding.services.childCount == 2 }
        val model = activity.binding.viewModel!!

        // Ticking every service sets the filter to null rather than the full list.
        activity.onFilterChanged(Pair(listOf("cash", "advice"), false))
        assertNull(model.filter.value)
        activity.onFilterChanged(Pair(listOf("advice"), false))
        // A narrower pick is kept as given. It leaves only b1, the one point that offers advice.
        assertEquals(Pair(listOf("advice"), false), model.filter.value)
        assertEquals(listOf("b1"), model.pois.value!!.map { it.id })
    }

    @Test
    fun withLocationOffTheLocateButtonOpensTheLocationSettings() {
        val app = RuntimeEnvironment.getApplication()
        val locations = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
        // Both providers are off, so location is off on the device.
        locations.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false)
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()

        activity.binding.locateButton.performClick()

        // Drains every started activity, since the settings intent need not be the first one
        // started.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertEquals(true, android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS in started)
    }

    @Test
    fun backHandsThePostActionToTheOpener() {
        // Back must return this postAction extra in the result intent with RESULT_OK, and finish.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java)
            .putExtra("postAction", model.Action())
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()

        activity.onBackPressed()

        val result = shadowOf(activity)
        assertEquals(android.app.Activity.RESULT_OK, result.resultCode)
        assertEquals(true, result.resultIntent.hasExtra("postAction"))
        assertEquals(true, activity.isFinishing)
    }
}
