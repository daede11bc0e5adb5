package model

import android.os.Parcel
import android.os.Parcelable
import o.EngineOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The AE models travel between screens as parcels: each must read back what it wrote, with the
 * nested models rebuilt as their own types, and a model missing a required field must be refused.
 */
@RunWith(RobolectricTestRunner::class)
class AEModelParcelTest {

    private fun <T : Parcelable> roundTrip(model: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            model.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun actionKeepsItsBaseFieldsOptionsAndUrl() {
        val action = ActionURL().apply {
            options = EngineOptions().apply { extra = "external" }
            url = "https://example.org/terms"
        }

        val read = roundTrip(action, ActionURL.CREATOR)

        assertEquals("external", read.options?.extra)
        assertNull(read.tag)
        assertEquals("https://example.org/terms", read.url)
        read.validate()
    }

    @Test
    fun logicTreeIsRebuiltWithItsOwnTypes() {
        val tree = LogicAnd().apply {
            op1 = LogicFinal().apply { value = true }
            op2 = LogicNot().apply { op = LogicFinal().apply { value = false } }
        }

        val read = roundTrip(tree, LogicAnd.CREATOR)

        assertTrue((read.op1 as LogicFinal).value)
        val not = read.op2 as LogicNot
        assertEquals(false, (not.op as LogicFinal).value)
        assertEquals("LogicAnd", read.typeName())
        assertEquals("LogicNot", not.typeName())
        read.validate()
    }

    @Test
    fun logicAndWithoutItsSecondOperandIsRefused() {
        val incomplete = LogicAnd().apply { op1 = LogicFinal().apply { value = true } }
        try {
            incomplete.validate()
            fail("validate accepted a LogicAnd without op2")
        } catch (e: RuntimeException) {
            assertEquals("Required response field op2 of type LogicAnd is missing", e.message)
        }
    }
}
