package o

import android.content.Intent
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FatBundleIntentTest {

    @Test
    fun extrasTravelPackedInOneFatBundleAndUnpackOnArrival() {
        val intent = FatBundleIntent(RuntimeEnvironment.getApplication(), MainApplication::class.java)
        intent.putExtra("account", "SI56 0123 4567 8901 234").putExtra("tab", 2)

        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        assertEquals(setOf("\$\$FAT_BUNDLE"), intent.extras!!.keySet())
        parcel.setDataPosition(0)
        val arrived = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        FatBundleIntent.unpack(arrived)

        assertEquals("SI56 0123 4567 8901 234", arrived.getStringExtra("account"))
        assertEquals(2, arrived.getIntExtra("tab", 0))
        assertEquals(setOf("account", "tab"), arrived.extras!!.keySet())
    }
}
