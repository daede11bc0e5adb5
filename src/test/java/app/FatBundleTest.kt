package app

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FatBundleTest {

    @Test
    fun packedStateSurvivesParcellingAndUnpacksIntoTheBundle() {
        val state = Bundle().apply {
            putString("account", "SI56 0123 4567 8901 234")
            putInt("tab", 2)
        }
        FatBundle.HELPER.pack(state)
        assertFalse(state.containsKey("account"))

        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = Bundle(FatBundle::class.java.classLoader)
        restored.readFromParcel(parcel)
        parcel.recycle()
        FatBundle.HELPER.unpack(restored)

        assertEquals("SI56 0123 4567 8901 234", restored.getString("account"))
        assertEquals(2, restored.getInt("tab"))
        assertEquals(setOf("account", "tab"), restored.keySet())
    }
}
