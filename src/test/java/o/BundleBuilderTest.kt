/*
 * Checks bundleOf: each value is read back with the getter for its type, a binder comes back as
 * the same object, and a null value still adds its key. A value of an unsupported type, here a
 * Thread, makes bundleOf throw IllegalArgumentException.
 */
package o

import android.os.Binder
import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleBuilderTest {

    @Test
    fun valuesKeepTheirTypesAndNullKeepsTheKey() {
        val binder = Binder()
        val bundle = bundleOf("amount" to 12.5, "size" to Size(3, 4), "binder" to binder, "note" to null)

        assertEquals(12.5, bundle.getDouble("amount"), 0.0)
        assertEquals(Size(3, 4), bundle.getSize("size"))
        assertSame(binder, bundle.getBinder("binder"))
        assertTrue(bundle.containsKey("note"))
        assertNull(bundle.getString("note"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun anUnsupportedValueTypeIsRefused() {
        bundleOf("thread" to Thread())
    }
}
