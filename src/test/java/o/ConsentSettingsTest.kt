/*
 * Checks ConsentSettings, which holds an ad-storage and an analytics-storage status, each true,
 * false or unset. It covers reading them from a Bundle of "granted"/"denied" strings and from a
 * compact string, writing the compact form back, and combining two settings.
 */
package o

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentSettingsTest {

    @Test
    fun bundleAndCompactFormReadTheSameStatuses() {
        val fromBundle = ConsentSettings.fromBundle(Bundle().apply {
            putString("ad_storage", "denied")
            putString("analytics_storage", "granted")
        })
        // After "G1" comes one code per status, ad storage first: 0 for denied, 1 for granted.
        assertEquals("G101", fromBundle.toCompactString())
        assertEquals(fromBundle, ConsentSettings.parseSettings("G101"))
        assertFalse(fromBundle.isAllowed(ConsentType.AD_STORAGE))
        assertTrue(fromBundle.isAllowed(ConsentType.ANALYTICS_STORAGE))
        // Unknown codes and a short string leave the status unset, which allows.
        val partial = ConsentSettings.parseSettings("G1x")
        assertNull(partial.adStorage)
        assertNull(partial.analyticsStorage)
        assertTrue(partial.isAllowed(ConsentType.AD_STORAGE))
        // An unset status is written as "-".
        assertEquals("G1--", partial.toCompactString())
    }

    @Test
    fun aDenialWinsAMergeAndLiftingItCountsAsRevoked() {
        val denied = ConsentSettings(false, null)
        val granted = ConsentSettings(true, true)
        // Ad false against true stays false; analytics unset takes the other side's true.
        val merged = denied.merge(granted)
        assertEquals(false, merged.adStorage)
        assertEquals(true, merged.analyticsStorage)
        // fillFrom keeps its own set values.
        assertEquals(ConsentSettings(false, true), denied.fillFrom(granted))
        // A denied ad status that the other side grants counts as revoked. An unset status that
        // the other side grants does not count.
        assertTrue(denied.isRevokedBy(granted))
        assertFalse(denied.isRevokedBy(ConsentSettings(false, true)))
    }
}
