/*
 * Checks the hits CrmbTracker sends for page views and events, as recorded in CrmbSender.hits,
 * which setUp clears. Page views are awaited with awaitHits, which polls until the wanted number
 * of hits arrives or a minute passes. trackEvent with async false is read straight after the call.
 * The tests check login status, page name and type, fingerprint values, app id, the stored visitor
 * id, dropped null values, and caller values that replace common ones.
 */
package app

import o.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrmbTrackerTest {
    /**
     * The Robolectric application, cast to MainApplication so the test can set its logged flag and
     * read its preferences.
     */
    private lateinit var app: MainApplication

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MainApplication
        // hits is shared static state, so it is cleared so that hits from earlier tests are not
        // counted.
        CrmbSender.hits.clear()
    }

    /**
     * Returns a copy once count hits are in or the deadline passes. It may return fewer, leaving
     * the assertions to fail.
     */
    private fun awaitHits(count: Int): List<CrmbSender.Hit> {
        val deadline = System.currentTimeMillis() + 60_000 // generous: a loaded CI machine is slow
        while (CrmbSender.hits.size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return CrmbSender.hits.toList()
    }

    @Test
    fun pageViewIsSentWithTheCommonValuesAndOneVisitorId() {
        CrmbTracker.trackPage(app, "prelogin:home", "prelogin")
        // Waiting for the first hit before logging in ensures it was sent as not logged in and
        // arrives first.
        awaitHits(1)
        // The login flag is read when the second page is tracked, so that hit reports "LOGGED IN".
        app.logged = true
        CrmbTracker.trackPage(app, "online:home", null)

        val hits = awaitHits(2)
        assertEquals(listOf("pageView", "pageView"), hits.map { it.type })
        val prelogin = hits[0].data!!
        val online = hits[1].data!!
        assertEquals("NOT LOGGED IN", prelogin["crmb.loginStatus"])
        assertEquals("LOGGED IN", online["crmb.loginStatus"])
        assertEquals("prelogin:home", prelogin["crmb.pageName"])
        assertEquals("prelogin", prelogin["crmb.pageType"])
        assertEquals("online:home", online["crmb.pageName"])
        // A null page type leaves its key out of the hit.
        assertFalse(online.containsKey("crmb.pageType"))
        // Robolectric's device has no fingerprint hardware.
        assertEquals("n:n", prelogin["crmb.fingerprint.enable"])
        assertEquals("ineligible", prelogin["crmb.tokenfingerprint.enable"])
        // The app id is "android:v" followed by the app version.
        assertEquals("android:v" + app.appInfo().appVersion(), prelogin["crmb.appID"])
        // The visitor id is made once, stored, and sent with every hit.
        val visitorId = app.getPreferences().getString("crmb.visitorID", null)
        assertEquals(visitorId, prelogin["crmb.visitorID"])
        assertEquals(visitorId, online["crmb.visitorID"])
    }

    @Test
    fun eventDropsNullValuesAndCallerValuesOverrideTheCommonOnes() {
        // The null-valued pair is dropped, and the caller's language replaces the common value.
        CrmbTracker.trackEvent(app, "crmb.error", listOf(
            KeyValue("crmb.error", "PIN blocked"),
            KeyValue("crmb.error.event", null),
            KeyValue("crmb.language", "sl")), async = false)

        // single() also checks that exactly one hit was sent, already recorded because async is
        // false.
        val hit = CrmbSender.hits.single()
        assertEquals("event", hit.type)
        assertEquals("crmb.error", hit.name)
        assertEquals("PIN blocked", hit.data!!["crmb.error"])
        assertFalse(hit.data!!.containsKey("crmb.error.event"))
        assertEquals("sl", hit.data!!["crmb.language"])
    }
}
