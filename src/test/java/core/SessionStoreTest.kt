package core

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {

    @Test
    fun clearingASessionDropsItsValuesButKeepsTheInvalidationFlag() {
        val store = SessionStore(RuntimeEnvironment.getApplication())
        store.setDlId("u1", "D-1")
        store.setTsn("u1", "T-9")
        store.putBytes("u1", byteArrayOf(1, 2, 3))
        store.setInvalidation("u1", true)
        store.setDlId("u2", "D-2")
        assertEquals("D-1", store.getDlId("u1"))
        assertArrayEquals(byteArrayOf(1, 2, 3), store.getBytes("u1"))

        store.clearSession("u1")
        assertNull(store.getDlId("u1"))
        assertNull(store.getTsn("u1"))
        assertFalse(store.containsTk("u1"))
        assertTrue(store.getInvalidation("u1"))
        assertEquals("D-2", SessionStore(RuntimeEnvironment.getApplication()).getDlId("u2"))
    }
}
