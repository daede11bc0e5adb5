package o

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigratingPreferencesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun store() = SecurePreferences.Factory.create(context, "secure", false, false) { throw it }

    @Test
    fun oldValuesMoveOnceIntoTheStoreAndWritesPersist() {
        val old = context.getSharedPreferences("old", Context.MODE_PRIVATE)
        old.edit().putBoolean("flag", true).putInt("count", 3).putString("name", "a").putStringSet("set", setOf("x")).commit()

        val prefs = MigratingPreferences(store()) { old }
        assertTrue(prefs.getBoolean("flag", false))
        assertEquals(3, prefs.getInt("count", 0))
        assertEquals("a", prefs.getString("name", null))
        assertEquals(setOf("x"), prefs.getStringSet("set", null))
        assertTrue(old.all.isEmpty())

        prefs.openEditor().setString("name", "b").applyThen {}
        var asked = false
        val reopened = MigratingPreferences(store()) { asked = true; old }
        assertFalse(asked)
        assertEquals("b", reopened.getString("name", null))
    }
}
